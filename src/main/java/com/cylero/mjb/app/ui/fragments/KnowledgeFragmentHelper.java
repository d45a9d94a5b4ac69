package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Sets the analytics field of KnowledgeFragment from outside the fragment.
 */
public final class KnowledgeFragmentHelper {

    public static void injectAnalytics(KnowledgeFragment fragment, TrackingPresenter presenter) {
        fragment.analytics = presenter;
    }
}
