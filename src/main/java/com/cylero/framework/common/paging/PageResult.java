/*
 * Carries one response to the loader's result consumer with its page number, requested size and
 * whether it was appended. The setters return this, so PageRequester builds a result in one chain.
 */
package com.cylero.framework.common.paging;

/**
 * Brief:     分页返回结果
 */
public class PageResult<T> {
    private int page;
    private int pageSize;
    private T data;
    private boolean hasMore;

    public int getPage() {
        return page;
    }

    public PageResult<T> setPage(int page) {
        this.page = page;
        return this;
    }

    public PageResult<T> setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public T getData() {
        return data;
    }

    public PageResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    public PageResult<T> setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        return this;
    }
}
