package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Sets the package-visible eventTracker field from outside the fragment's own injection.
 */
public final class BaseCalculatorFragmentInjector {

    public static void injectEventTracker(BaseCalculatorFragment fragment, TrackingPresenter presenter) {
        fragment.eventTracker = presenter;
    }
}
