/*
 * Rx transformer that unwraps a successful Resp to its data and turns every failure into an error.
 * Code 400 becomes a SilentException, which ApiObserver ignores without logging or showing it. Any
 * other code becomes an ApiException holding the code as text and the message. The constructor is
 * private, so create() returns an anonymous subclass.
 */
package com.cylero.mjb.api.transform;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import com.cylero.framework.common.exception.ApiException;
import com.cylero.framework.common.net.SilentException;
import com.cylero.mjb.api.resp.Resp;

@Deprecated
public class StrictUnwrapTransformer<T> implements ObservableTransformer<Resp<T>, T> {

    private StrictUnwrapTransformer() {
    }

    public static <T> StrictUnwrapTransformer<T> create() {
        return new StrictUnwrapTransformer<T>() {};
    }

    @Override
    public ObservableSource<T> apply(Observable<Resp<T>> upstream) {
        return upstream
            .map(new Function<Resp<T>, T>() {
                @Override
                public T apply(Resp<T> resp) throws Exception {
                    if (resp.isSuccess()) {
                        // If a successful Resp has null data, map gets a null result, and RxJava 2
                        // signals that as a NullPointerException error instead of emitting it.
                        return resp.getData();
                    } else {
                        // code 400 ends the stream without an error message
                        if (resp.getCode() == 400) {
                            throw new SilentException();
                        }
                        throw new ApiException(resp.getCode()+"", resp.getMessage());
                    }
                }
            });
    }
}
