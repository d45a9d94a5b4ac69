/*
 * Supplies pages as Observables and tells the loader whether data exists, whether another page
 * exists and whether each response joins the list.
 */
package com.cylero.framework.common.paging;

import io.reactivex.Observable;

/**
 * Brief:     分页数据源
 */
public interface PageSource<T> {
    Observable<T> loadPage(int page, int pageSize);

    boolean hasData(PageLoader<T> loader);// 是否已有数据

    boolean onDataReceived(PageLoader<T> loader, T response);// 请求上来的数据在分页前先经过这里处理一下

    boolean canLoadMore(PageLoader<T> loader);// 是否可以加载下一页

    boolean shouldAppend(PageLoader<T> loader, T response);// 请求上来的数据是否应该添加到数据列表中
}
