/*
 * Runs the upstream work (the subscription, e.g. a request) on the io scheduler and delivers what
 * follows on the main thread, so the steps after it may touch the views.
 */
package com.cylero.framework.common.util.rx.transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IoSchedulers {

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
