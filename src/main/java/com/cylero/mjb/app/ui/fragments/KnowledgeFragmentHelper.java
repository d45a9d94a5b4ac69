package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Sets the analytics field of KnowledgeFragment from outside the fragment.
 */
public final class KnowledgeFragmentHelper {

    public static void injectAnalytics(KnowledgeFragment fragment, BasePresenter presenter) {
        fragment.analytics = presenter;
    }
}
