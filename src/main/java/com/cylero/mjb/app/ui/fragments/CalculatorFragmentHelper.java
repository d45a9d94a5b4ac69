package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Sets the package-visible presenter field from outside the fragment's own injection.
 */
public final class CalculatorFragmentHelper {

    public static void injectPresenter(BaseCalculatorFragment fragment, BasePresenter presenter) {
        fragment.presenter = presenter;
    }
}
