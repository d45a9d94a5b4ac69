/*
 * Rx transformer that keeps each Resp wrapped and only filters out failures. A successful Resp, or
 * one with code 400, passes downstream unchanged. Any other failing Resp becomes an ApiException
 * holding the code as a string and the message. That ends the stream with an error, which
 * ApiObserver prints and passes to showError.
 */
package com.cylero.mjb.api.transform;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import com.cylero.framework.common.exception.ApiException;
import com.cylero.mjb.api.resp.Resp;

public class FailureOnlyTransformer<T> implements ObservableTransformer<Resp<T>, Resp<T>> {

    public static <T> FailureOnlyTransformer<T> create() {
        return new FailureOnlyTransformer<>();
    }

    @Override
    public ObservableSource<Resp<T>> apply(Observable<Resp<T>> upstream) {
        return upstream
            .map(new Function<Resp<T>, Resp<T>>() {
                @Override
                public Resp<T> apply(Resp<T> resp) throws Exception {
                    if (resp.isSuccess()) {
                        return resp;
                    } else {
                        // code 400 is passed through like a success
                        if (resp.getCode() == 400) {
                            // Because 400 passes through, subscribers must check isSuccess
                            // themselves to tell a 400 apart from a success.
                            return resp;
                        }
                        throw new ApiException(resp.getCode()+"", resp.getMessage());
                    }
                }
            });
    }
}
