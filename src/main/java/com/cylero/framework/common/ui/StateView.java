/*
 * Shows a loading, error, no-network or empty page in place of a content view and puts the
 * content back with restore. Setters and show methods return this for chaining.
 */
package com.cylero.framework.common.ui;

import android.view.View;

public interface StateView {

    StateView showLoading();

    StateView showError();

    StateView showNoNetwork();

    StateView showEmpty();

    StateView setRetryListener(StateRetryListener listener);

    StateView setEmptyTextRes(int emptyTextRes);

    /**
     * Puts the original content view back.
     */
    StateView restore();

    ViewState getState();

    /**
     * Shows the content again, the same as restore.
     */
    default StateView showContent() {
        return restore();
    }

    interface StateRetryListener {
        void onRetry(StateView view);
    }

    interface StateChangeListener {
        void onStateChanged(StateView view, ViewState state, View currentView);
    }

    enum ViewState {
        NORMAL,
        LOADING,
        ERROR,
        NO_NETWORK,
        EMPTY
    }
}
