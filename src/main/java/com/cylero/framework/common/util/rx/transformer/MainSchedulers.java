/*
 * Delivers what follows on the main thread; where the upstream runs is left to it.
 */
package com.cylero.framework.common.util.rx.transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainSchedulers {

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
