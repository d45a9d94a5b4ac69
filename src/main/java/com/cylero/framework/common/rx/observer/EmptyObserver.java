/*
 * A terminal observer for streams whose steps already do the work: onNext does nothing unless a
 * subclass overrides it. On error, a MessageException's message is shown to the user, a
 * SilentException is dropped, and any other failure is only logged (the stream's own steps, e.g.
 * a state view or a loading transformer, report those).
 */
package com.cylero.framework.common.rx.observer;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.exception.MessageException;
import com.cylero.framework.common.net.SilentException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EmptyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SilentException) {
            return;
        }
        if (e instanceof MessageException) {
            Framework.getInstance().getNotifier().show(e.getMessage());
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
}
