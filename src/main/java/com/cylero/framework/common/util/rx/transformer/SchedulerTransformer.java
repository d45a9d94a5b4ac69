/*
 * Work on the io scheduler, results on the main thread (the same as IoSchedulers).
 */
package com.cylero.framework.common.util.rx.transformer;

import io.reactivex.ObservableTransformer;

public class SchedulerTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        return IoSchedulers.create();
    }
}
