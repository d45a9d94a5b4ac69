/*
 * The IView transformers of the base activity and fragment. A request is subscribed on the io
 * thread and delivered on the main thread; meanwhile either a progress dialog is shown (closed
 * when the stream ends, and cancelling it disposes the request) or the state view shows loading,
 * then the content on the first item, or the error page.
 */
package com.cylero.framework.base;

import android.content.Context;

import com.cylero.framework.common.R;
import com.cylero.framework.common.error.ErrorHandler;
import com.cylero.framework.common.ui.CommonUi;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.ui.dialog.view.ProgressDialogView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ViewLoading {

    private ProgressDialogView progressDialog;

    <T> ObservableTransformer<T, T> bindLoading(Context context, CommonUi commonUi, String message) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (progressDialog == null) {
                        progressDialog = commonUi.getFactory().createProgressDialog(context);
                    }
                    if (message == null) {
                        progressDialog.setMessageRes(R.string.framework_loading);
                    } else {
                        progressDialog.setMessage(message);
                    }
                    progressDialog.setCancelListener(disposable::dispose);
                    progressDialog.show();
                })
                // the dialog is shown on the main thread even when another transformer further
                // down has moved the subscription to the io thread
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading);
    }

    <T> ObservableTransformer<T, T> stateTransformer(StateView stateView, StateView.StateRetryListener listener) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> stateView.setRetryListener(listener).showLoading())
                .doOnNext(item -> stateView.showContent())
                .doOnError(throwable -> ErrorHandler.getInstance().handle(throwable, stateView));
    }

    void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
