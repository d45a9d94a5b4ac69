package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Sets MineFragment.presenter, which is used for tracking clicks.
 */
public final class MineFragmentHelper {

    public static void injectPresenter(MineFragment fragment, TrackingPresenter presenter) {
        fragment.presenter = presenter;
    }
}
