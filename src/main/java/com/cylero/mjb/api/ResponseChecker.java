/*
 * Abstract PageSource that uses each response a PageLoader receives to decide whether to append it
 * and whether another page may be requested. It accepts either a Resp wrapper or a raw payload,
 * and a Resp only counts when it is a success with non-null data. onDataReceived stores its
 * verdict in lastResult and canLoadMore returns it, so canLoadMore reflects the latest page only
 * after onDataReceived has run.
 */
package com.cylero.mjb.api;

import com.cylero.framework.common.paging.PageLoader;
import com.cylero.framework.common.paging.PageSource;
import com.cylero.mjb.api.resp.Resp;

import java.util.Collection;

public abstract class ResponseChecker<T> implements PageSource<T> {

    protected boolean lastResult = false;
    @Override
    public boolean hasData(PageLoader<T> loader) {
        // Reports data while a request is in flight, even before any items are held.
        return loader.getDataHolder().getItems().size() > 0
                || loader.isRequesting();
    }

    @Override
    public boolean onDataReceived(PageLoader<T> loader, T data) {
        // a full page means more pages may follow
        if (data instanceof Resp) {
            Resp resp= (Resp) data;
            // Example: with a page size of 20, a successful Resp holding 20 items sets lastResult
            // true, while 7 items sets it false and stops further loading. Data that is not a
            // collection only needs to be non-null.
            if (resp.isSuccess() && resp.getData() != null && (resp.getData() instanceof Collection ? ((Collection)resp.getData()).size() == loader.getPageInfo().getPageSize() : resp.getData() != null)) {
                this.lastResult = true;
            } else {
                this.lastResult = false;
            }
        } else {
            if ((data instanceof Collection ? ((Collection) data).size() == loader.getPageInfo().getPageSize() : data != null)) {
                this.lastResult = true;
            } else {
                this.lastResult = false;
            }
        }

        return lastResult;
    }

    @Override
    public boolean shouldAppend(PageLoader<T> loader, T data) {

        boolean result = true;
        if (data instanceof Resp) {
            Resp resp= (Resp) data;
            if (resp.isSuccess() && resp.getData() != null) {
                if (resp.getData() instanceof Collection) {
                    // An empty list is not appended, but any payload that is non-null and not a
                    // collection is.
                    result = ((Collection) resp.getData()).size() > 0;
                } else {
                    result = resp.getData() != null;
                }
            } else {
                result = false;
            }
        } else {
            if (data instanceof Collection) {
                result = ((Collection) data).size() > 0;
            } else {
                result = data != null;
            }
        }

        return result;
    }

    @Override
    public boolean canLoadMore(PageLoader<T> loader) {
        return lastResult;
    }
}
