/*
 * Coordinates paged loading. Callers set a PageSource, and optionally a ViewProvider and a result
 * consumer, then start with loadNextPage, showLoadingPage, refreshView or requestPage. Every path
 * ends in dispatchRequest, which records a LoadMode and passes a page number to the PageRequester.
 * PageLoadTransformer then reads that mode and the provider to drive the state and refresh views.
 * Refresh, load-more and retry actions return through listeners that bindViews installs, and
 * currentPage records the last page the source chose to append.
 */
package com.cylero.framework.common.paging;

import com.cylero.framework.common.support.base.AdapterHolder;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.ui.refresh.RefreshLayout;

/**
 * Brief:     分页加载器
 */
public class PageLoader<T> implements PagingContract {
    private PageInfo pageInfo = new PageInfo();
    /**
     * The default provider has no views, so until setViewProvider is called, loadNextPage falls
     * through refreshView to requestPage and loads in MODE_NONE.
     */
    private ViewProvider viewProvider = new DefaultViewProvider();

    private PageSource<T> source;
    private LoadMode mode;
    /**
     * Relies on pageInfo being initialised above this line. With the default startPage 1, this
     * starts at 0, so a load-more before any page has been appended requests page 1.
     */
    private int currentPage = pageInfo.startPage - 1;
    private io.reactivex.functions.Consumer<PageResult<T>> resultConsumer;

    private RefreshLayout.RefreshListener refreshListener = new RefreshLayout.RefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-to-refresh always restarts at the start page.
            dispatchRequest(pageInfo.startPage, pageInfo.pageSize, LoadMode.MODE_REFRESH);
        }

        @Override
        public void onLoadMore() {
            if (source != null && source.canLoadMore(PageLoader.this)) {
                // Load-more asks for the page after the last appended one; after page 3 was
                // appended, it requests page 4. It also uses MODE_REFRESH, so the transformer
                // updates the refresh view, not the state view.
                dispatchRequest(currentPage + 1, pageInfo.pageSize, LoadMode.MODE_REFRESH);
            } else {
                // With no source, or no further pages, the load-more gesture is closed at once
                // without a request.
                viewProvider.getRefreshView().finishLoadMore();
            }
        }
    };
    /**
     * Passes this while the loader is still being constructed; the holder only stores the
     * reference.
     */
    private final PageDataHolder<T> dataHolder = new PageDataHolder<>(this);
    private boolean requesting = false;

    /**
     * Created during field initialisation with this loader, so each loader owns one requester, and
     * that requester cancels its own earlier request.
     */
    private final PageRequester<T> requester = PageRequester.create(this);

    /******************************************************************************************************************/
    /* 构造方法 */
    /******************************************************************************************************************/
    public PageLoader() {
    }

    public static <T> PageLoader<T> create() {
        return new PageLoader<>();
    }

    public PageLoader<T> setSource(PageSource<T> source) {
        this.source = source;
        return this;
    }

    /**
     * 设置缺省资源（如果之前没有提供加载源）
     */
    public PageLoader<T> setDefaultSource(PageSource<T> source) {
        if (this.source == null) {
            this.source = source;
        }
        return this;
    }

    public PageLoader<T> setResultConsumer(io.reactivex.functions.Consumer<PageResult<T>> consumer) {
        this.resultConsumer = consumer;
        return this;
    }

    public PageLoader<T> setViewProvider(ViewProvider provider) {
        // The assert is checked only when JVM assertions are enabled. bindViews also accepts null,
        // in which case no listeners are bound and the start methods request without any views.
        assert provider != null;
        bindViews(provider);
        return this;
    }

    private void bindViews(ViewProvider provider) {
        // Detaches this loader's listeners from the previous views first, so those views can no
        // longer trigger requests on this loader.
        ViewProvider oldProvider = this.viewProvider;
        if (oldProvider != null) {
            RefreshLayout refreshView = oldProvider.getRefreshView();
            if (refreshView != null) {
                refreshView.setRefreshListener(null);
            }

            StateView stateView = oldProvider.getStateView();
            if (stateView != null) {
                stateView.setRetryListener(null);
            }
        }

        if (provider != null) {
            RefreshLayout refreshView = provider.getRefreshView();
            if (refreshView != null) {
                refreshView.setRefreshListener(refreshListener);
            }

            StateView stateView = provider.getStateView();
            if (stateView != null) {
                // A retry from the state view restarts at the start page in MODE_LOADING, so the
                // full-page loading state is shown again.
                stateView.setRetryListener(new StateView.StateRetryListener() {
                    @Override
                    public void onRetry(StateView view) {
                        dispatchRequest(pageInfo.startPage, pageInfo.pageSize, LoadMode.MODE_LOADING);
                    }
                });
            }
        }
        this.viewProvider = provider;
    }

    /**
     * 数据源是否已有数据
     */
    private boolean hasData() {
        // Without a source this throws instead of returning false.
        if (this.source == null) {
            throw new IllegalArgumentException("please config controller before request");
        }
        return source.hasData(this);
    }

    /**
     * 开始加载：有状态页且尚无数据时显示加载中页面，否则触发下拉刷新；未设置视图提供者时直接请求
     */
    public void loadNextPage() {
        if (this.source == null) {
            throw new IllegalArgumentException("please config controller before request");
        }
        // A state view with no data gives the full-page loading path. If there is data or no state
        // view, the refresh view is asked to auto-refresh, or, without one, a request is made
        // directly.
        if (this.viewProvider != null) {
            if (this.viewProvider.getStateView() != null && !hasData()) {
                showLoadingPage();
            } else {
                refreshView();
            }
        } else {
            requestPage();
        }
    }

    /**
     * 显示加载中页面
     * <p>
     * <pre>
     *     STATE VIEW    |     RESULT
     *      Y            |     显示加载中页面
     *      N            |     直接请求数据
     * </pre>
     */
    public void showLoadingPage() {
        if (this.source == null) {
            throw new IllegalArgumentException("please config controller before request");
        }
        if (this.viewProvider != null && this.viewProvider.getStateView() != null) {
            dispatchRequest(pageInfo.startPage, pageInfo.pageSize, LoadMode.MODE_LOADING);
        } else {
            requestPage();
        }
    }

    /**
     * 刷新下拉刷新
     * <p>
     * <pre>
     *     REFRESH_VIEW     |    RESULT
     *          Y           |    刷新之
     *          N           |    直接请求数据
     * </pre>
     */
    public void refreshView() {
        if (this.source == null) {
            throw new IllegalArgumentException("please config controller before request");
        }
        if (this.viewProvider != null && this.viewProvider.getRefreshView() != null) {
            this.viewProvider.getRefreshView().autoRefresh();
        } else {
            requestPage();
        }
    }

    /**
     * 不更新界面状态，直接请求起始页数据
     */
    public void requestPage() {
        if (this.source == null) {
            throw new IllegalArgumentException("please config controller before request");
        }
        dispatchRequest(pageInfo.startPage, pageInfo.pageSize, LoadMode.MODE_NONE);
    }

    /**
     * Synchronised so that setting the mode and starting the load happen together. The mode is set
     * first because the transformer callbacks for the new request read it from the loader. There
     * is one mode per loader, not one per request.
     */
    private synchronized void dispatchRequest(int page, int pageSize, LoadMode mode) {
        this.mode = mode;
        this.requester.load(page, pageSize);
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public ViewProvider getViewProvider() {
        return viewProvider;
    }

    public PageSource<T> getSource() {
        return source;
    }

    public LoadMode getMode() {
        return mode;
    }

    public PageDataHolder<T> getDataHolder() {
        return dataHolder;
    }

    public boolean isRequesting() {
        return requesting;
    }

    /**
     * Called by PageRequester only when the source decides a response should be appended.
     */
    public PageLoader<T> setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public io.reactivex.functions.Consumer<PageResult<T>> getResultConsumer() {
        return resultConsumer;
    }

    /******************************************************************************************************************/
    /* 静态类 */
    /******************************************************************************************************************/
    public static class PageInfo {
        /**
         * Defaults: pages count from 1 with 20 items per request. Every dispatch in PageLoader
         * passes these values.
         */
        private int startPage = 1;
        private int pageSize = 20;

        public int getStartPage() {
            return startPage;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    public static interface ViewProvider {
        StateView getStateView();

        RefreshLayout getRefreshView();
    }

    /**
     * Returns exactly the views given to its constructor; the no-argument form returns null for
     * both.
     */
    public static class DefaultViewProvider implements ViewProvider {
        private StateView stateView;
        private RefreshLayout refreshView;
        private AdapterHolder adapterHolder;

        public DefaultViewProvider(StateView stateView, RefreshLayout refreshView, AdapterHolder adapterHolder) {
            this.stateView = stateView;
            this.refreshView = refreshView;
            this.adapterHolder = adapterHolder;
        }

        public DefaultViewProvider() {
        }

        @Override
        public StateView getStateView() {
            return stateView;
        }

        @Override
        public RefreshLayout getRefreshView() {
            return refreshView;
        }
    }
}
