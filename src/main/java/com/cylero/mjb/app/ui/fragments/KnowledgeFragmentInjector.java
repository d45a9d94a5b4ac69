package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Sets the eventTracker field of KnowledgeFragment from outside the fragment.
 */
public final class KnowledgeFragmentInjector {

    public static void injectEventTracker(KnowledgeFragment fragment, TrackingPresenter presenter) {
        fragment.eventTracker = presenter;
    }
}
