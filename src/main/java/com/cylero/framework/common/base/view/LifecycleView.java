/*
 * A screen whose lifetime can end a stream: the transformer completes the stream when the screen
 * goes away, so no result arrives at a destroyed screen.
 */
package com.cylero.framework.common.base.view;

import io.reactivex.ObservableTransformer;

public interface LifecycleView {

    <T> ObservableTransformer<T, T> bindToLifecycle();
}
