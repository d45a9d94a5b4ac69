package com.cylero.mjb.app.ui.fragments;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Sets the eventTracker field of KnowledgeFragment from outside the fragment.
 */
public final class KnowledgeFragmentInjector {

    public static void injectEventTracker(KnowledgeFragment fragment, BasePresenter presenter) {
        fragment.eventTracker = presenter;
    }
}
