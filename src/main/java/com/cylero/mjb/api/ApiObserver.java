/*
 * Base RxJava observer for API calls: onNext passes each item to the overridable onSuccess and
 * turns any exception that onSuccess throws into an onError call. onError drops SilentException
 * without logging, prints the stack trace of other errors and hands them to showError. showError
 * shows a resolved message through the framework notifier only while the showError flag is true.
 */
package com.cylero.mjb.api;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.net.ErrorMessageResolver;
import com.cylero.framework.common.net.SilentException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ApiObserver<T> implements Observer<T> {

    /**
     * Starts true, so an observer built with the no-argument constructor shows its errors.
     */
    private boolean showError = true;

    public ApiObserver(boolean showError) {
        this.showError = showError;
    }

    public ApiObserver() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // silent errors are neither logged nor shown
        if (e instanceof SilentException) {
            return;
        }
        e.printStackTrace();
        showError(e);
    }

    /**
     * Called for every error that is not silent; subclasses add their own reaction to it.
     */
    public void showError(Throwable e) {
        if (showError) {
            Framework.getInstance().getNotifier().show(ErrorMessageResolver.getInstance().resolve(e));
        }
    }

    @Override
    public void onComplete() {

    }
}
