/*
 * Drives a loading, error, no-network or empty display for one content view by swapping it for a
 * freshly inflated state layout and later restoring it. Each show method sets the state, inflates
 * its layout, lets an optional decorator replace it, fills the icon and message, wires buttons,
 * hands the view to the switcher and notifies the listener. Helpers are cached on the original
 * view's tag, so repeated obtain calls for one view share state and settings. State changes lock
 * on the original view, keeping the state field and the displayed view in step.
 */
package com.cylero.framework.uiimpl01.loading;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.ui.state.StateViewDecorator;
import com.cylero.framework.uiimpl01.R;

public class LoadingHelper implements StateView {

    /**
     * Starts as NORMAL; only restore returns to it, and restore does nothing while it is already
     * NORMAL.
     */
    private ViewState state;
    private ViewSwitcher switcher;

    /**
     * Icon resource fields use 0 to keep the layout's own image and -1 to hide it; text fields use
     * null to keep the layout's own text.
     */
    private int loadingIconRes;
    private String loadingText;

    private int errorIconRes;
    private String errorText;

    private int noNetworkIconRes;
    private String noNetworkText;

    private int emptyIconRes;
    private String emptyText;

    private StateRetryListener retryListener;
    private StateChangeListener stateListener;
    private StateViewDecorator decorator;

    private LoadingHelper(View originalView) {
        state = ViewState.NORMAL;
        switcher = new ViewSwitcherImpl(originalView);
    }

    /**
     * The class-level lock plus the view tag give at most one helper per view even with concurrent
     * calls; a tag of another type under the same key is overwritten.
     */
    public static synchronized LoadingHelper obtain(View originalView) {
        final Object loadingHelper = originalView.getTag(R.id.uiimpl_id_tag_loading_helper);
        if (loadingHelper != null && loadingHelper instanceof LoadingHelper) {
            return (LoadingHelper) loadingHelper;
        }

        LoadingHelper helper = new LoadingHelper(originalView);
        originalView.setTag(R.id.uiimpl_id_tag_loading_helper, helper);

        return helper;
    }

    private void setIcon(ImageView imageView, int iconRes) {
        // 0 and -1 leave the image unchanged, anything else is loaded as a resource; visibility is
        // set separately, so 0 still shows the layout's default icon.
        if (iconRes == 0 || iconRes == -1) {

        } else if (imageView != null) {
            imageView.setImageResource(iconRes);
        }
        if (imageView != null) {
            imageView.setVisibility(iconRes == -1 ? View.GONE : View.VISIBLE);
        }
    }

    private void setText(TextView textView, String text) {
        // null leaves the layout's text and visibility alone, while an empty string clears the
        // text and hides the view.
        if (text == null) {

        } else if (textView != null) {
            textView.setText(text);
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void bindRetry(View view) {
        attachRetryClick(view);
    }

    private void attachRetryClick(View view) {
        if (view != null) {
            // The listener is read at click time, so setRetryListener called after the state view
            // is shown still takes effect.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry(LoadingHelper.this);
                    }
                }
            });
        }
    }

    private void attachSettingsClick(View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the device settings screen using the original view's context.
                    switcher.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            });
        }
    }

    //Interface Implementation
    @Override
    public StateView showLoading() {
        synchronized (switcher.getOriginalView()) {
            state = ViewState.LOADING;
            // A new view is inflated on every call, so calling showLoading twice rebuilds and
            // replaces the displayed view.
            View loadingView = switcher.inflateView(R.layout.uiimpl_layout_loading_state_loading);
            if (decorator != null) {
                // The decorator may return a different view; icon and message are then looked up
                // in its result, and ids it lacks just skip those steps through the null checks.
                loadingView = decorator.decorate(loadingView, state);
            }
            ImageView imageView = (ImageView) loadingView.findViewById(R.id.iv_icon);
            TextView textView = (TextView) loadingView.findViewById(R.id.tv_message);

            setIcon(imageView, loadingIconRes);
            setText(textView, loadingText);

            switcher.showView(loadingView);
            notifyStateChanged();
            return this;
        }
    }

    public StateView setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    @Override
    public StateView showError() {
        synchronized (switcher.getOriginalView()) {
            state = ViewState.ERROR;
            View errorView = switcher.inflateView(R.layout.uiimpl_layout_loading_state_load_failed);
            if (decorator != null) {
                errorView = decorator.decorate(errorView, state);
            }
            ImageView imageView = (ImageView) errorView.findViewById(R.id.iv_icon);
            TextView textView = (TextView) errorView.findViewById(R.id.tv_message);

            setIcon(imageView, errorIconRes);
            setText(textView, errorText);
            attachRetryClick(errorView.findViewById(R.id.btn_retry));

            switcher.showView(errorView);
            notifyStateChanged();
            return this;
        }
    }

    @Override
    public StateView showNoNetwork() {
        synchronized (switcher.getOriginalView()) {
            state = ViewState.NO_NETWORK;
            View noNetworkView = switcher.inflateView(R.layout.uiimpl_layout_loading_state_no_network);
            if (decorator != null) {
                noNetworkView = decorator.decorate(noNetworkView, state);
            }
            ImageView imageView = (ImageView) noNetworkView.findViewById(R.id.iv_icon);
            TextView textView = (TextView) noNetworkView.findViewById(R.id.tv_message);

            setIcon(imageView, noNetworkIconRes);
            setText(textView, noNetworkText);
            attachSettingsClick(noNetworkView.findViewById(R.id.btn_setting));
            attachRetryClick(noNetworkView.findViewById(R.id.btn_retry));

            switcher.showView(noNetworkView);
            notifyStateChanged();
            return this;
        }
    }

    @Override
    public StateView showEmpty() {
        synchronized (switcher.getOriginalView()) {
            state = ViewState.EMPTY;
            View emptyView = switcher.inflateView(R.layout.uiimpl_layout_loading_state_load_no_data);
            if (decorator != null) {
                emptyView = decorator.decorate(emptyView, state);
            }
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_icon);
            TextView textView = (TextView) emptyView.findViewById(R.id.tv_message);

            setIcon(imageView, emptyIconRes);
            setText(textView, emptyText);
            // The empty layout's refresh button triggers the same retry listener as the retry
            // buttons of the error and no-network views.
            bindRetry(emptyView.findViewById(R.id.btn_refresh));

            switcher.showView(emptyView);
            notifyStateChanged();
            return this;
        }
    }

    @Override
    public StateView setRetryListener(StateRetryListener listener) {
        this.retryListener = listener;
        return this;
    }

    @Override
    public StateView setEmptyTextRes(int emptyTextRes) {
        // Resolved at once through the original view's resources, so it applies to the next
        // showEmpty, not to an empty view already on screen.
        emptyText = switcher.getContext().getResources().getString(emptyTextRes);
        return this;
    }

    @Override
    public StateView restore() {
        synchronized (switcher.getOriginalView()) {
            if (getState() == ViewState.NORMAL) {
                return this;
            }
            state = ViewState.NORMAL;
            // Puts the original view back in its slot; the state view is dropped, not kept for
            // reuse.
            switcher.restoreView();
            notifyStateChanged();
            return this;
        }
    }

    @Override
    public ViewState getState() {
        return state;
    }

    public View getCurrentView() {
        return switcher.getCurrentView();
    }

    private void notifyStateChanged() {
        if (stateListener != null) {
            // Reports the state together with the view now shown, which is the state layout or,
            // after restore, the original view.
            stateListener.onStateChanged(this, getState(), getCurrentView());
        }
    }
}
