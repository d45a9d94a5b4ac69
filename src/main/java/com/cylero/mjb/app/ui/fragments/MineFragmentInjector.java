package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Sets MineFragment.eventTracker, which is used for tracking clicks.
 */
public final class MineFragmentInjector {

    public static void injectEventTracker(MineFragment fragment, BasePresenter presenter) {
        fragment.eventTracker = presenter;
    }
}
