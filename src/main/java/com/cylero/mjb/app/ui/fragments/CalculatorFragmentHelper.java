package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Sets the package-visible presenter field from outside the fragment's own injection.
 */
public final class CalculatorFragmentHelper {

    public static void injectPresenter(CalculatorFragment2 fragment, TrackingPresenter presenter) {
        fragment.presenter = presenter;
    }
}
