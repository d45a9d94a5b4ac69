/*
 * Rx transformer that unwraps each Resp into its data. A Resp that is not a success becomes an
 * ApiException carrying the code as text and the message, which ends the stream with an error. The
 * output type is Object, so subscribers must cast what they receive.
 */
package com.cylero.mjb.api.transform;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import com.cylero.framework.common.exception.ApiException;
import com.cylero.mjb.api.resp.Resp;

@Deprecated
public class DataUnwrapTransformer<T> implements ObservableTransformer<Resp<T>, Object> {

    public static <T> DataUnwrapTransformer<T> create() {
        return new DataUnwrapTransformer<>();
    }

    @Override
    public ObservableSource<Object> apply(Observable<Resp<T>> upstream) {
        return upstream
                .map(new Function<Resp<T>, Object>() {
                    @Override
                    public Object apply(Resp<T> resp) throws Exception {
                        if (!resp.isSuccess()) {
                            throw new ApiException(resp.getCode()+"", resp.getMessage());
                        } else {
                            // Null data is replaced by a new Object because RxJava 2 map may not
                            // emit null.
                            return resp.getData() != null ? resp.getData() : new Object();
                        }
                    }
                });
    }
}
