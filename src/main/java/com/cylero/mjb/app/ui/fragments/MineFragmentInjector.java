package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Sets MineFragment.eventTracker, which is used for tracking clicks.
 */
public final class MineFragmentInjector {

    public static void injectEventTracker(MineFragment fragment, TrackingPresenter presenter) {
        fragment.eventTracker = presenter;
    }
}
