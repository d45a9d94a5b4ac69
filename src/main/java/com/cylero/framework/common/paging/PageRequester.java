/*
 * Runs page requests for one loader, cancelling any request still active before starting a new
 * one. A request loads from the source, applies IO scheduling and PageLoadTransformer, and, for
 * each response, clears the data holder on the start page, lets the source inspect the response,
 * appends it and advances the current page if the source accepts it, and passes a PageResult to
 * the loader's consumer.
 */
package com.cylero.framework.common.paging;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.framework.common.util.rx.transformer.MainSchedulers;
import com.cylero.framework.common.rx.observer.EmptyObserver;

/**
 * Brief:     分页请求器
 */
public class PageRequester<T> {
    private Disposable disposable;
    private PageLoader<T> loader;

    private PageRequester(PageLoader<T> loader) {
        this.loader = loader;
    }

    public static <T> PageRequester<T> create(PageLoader<T> loader) {
        return new PageRequester<>(loader);
    }

    public synchronized void load(int page, int pageSize) {
        // Disposing the earlier request still triggers that request's doFinally in the
        // transformer.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        // Results reach callers through the doOnNext side effects and the result consumer, not
        // through the final observer.
        this.loader.getSource().loadPage(page, pageSize)
                .compose(IoSchedulers.create())
                .compose(PageLoadTransformer.<T>create(this.loader))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Kept so that the next load call can cancel this request.
                        PageRequester.this.disposable = disposable;
                    }
                })
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T response) throws Exception {
                        // 请求第一页时，先清空列表
                        if (page == loader.getPageInfo().getStartPage()) {
                            // A request for the start page replaces the list. For example, with
                            // startPage 1, page 1 clears and then adds, while page 2 only adds.
                            loader.getDataHolder().clear();
                        }
                        loader.getSource().onDataReceived(loader, response);
                        // This decision controls three things: whether the response is stored,
                        // whether currentPage moves, and the hasMore flag sent to the consumer.
                        boolean shouldAppend = loader.getSource().shouldAppend(loader, response);
                        if (shouldAppend) {// 如果请求上来的数据后续要添加到列表中去,那么更新当前页
                            loader.setCurrentPage(page);
                            // 更新数据
                            loader.getDataHolder().add(response);
                        }

                        // 分发结果
                        if (loader.getResultConsumer() != null) {
                            // The consumer is called even when the response was not appended; in
                            // that case hasMore is false.
                            loader.getResultConsumer().accept(new PageResult<T>()
                                    .setPage(page)
                                    .setPageSize(pageSize)
                                    .setData(response)
                                    .setHasMore(shouldAppend));
                        }
                    }
                })
                .compose(MainSchedulers.create())
                .subscribe(new EmptyObserver());
    }
}
