/*
 * Delivers what follows on the main thread (the same as MainSchedulers).
 */
package com.cylero.framework.common.util.rx.transformer;

import io.reactivex.ObservableTransformer;

public class MainThreadTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        return MainSchedulers.create();
    }
}
