/*
 * The view side of every MVP contract: besides the lifecycle binding, it offers transformers that
 * run a request off the main thread and show its progress, either as a progress dialog or in the
 * screen's state view.
 */
package com.cylero.framework.base.mvp;

import com.cylero.framework.common.base.view.LifecycleView;
import com.cylero.framework.common.ui.StateView;

import io.reactivex.ObservableTransformer;

public interface IView extends LifecycleView {

    /**
     * Subscribes on the io thread, delivers on the main thread and shows a progress dialog with the
     * default message until the stream ends.
     */
    <T> ObservableTransformer<T, T> bindLoading();

    <T> ObservableTransformer<T, T> bindLoading(String message);

    /**
     * Like bindLoading, but the screen's state view shows loading, then the content on the first
     * item, or the error page whose retry calls the listener.
     */
    <T> ObservableTransformer<T, T> stateTransformer(StateView.StateRetryListener listener);
}
