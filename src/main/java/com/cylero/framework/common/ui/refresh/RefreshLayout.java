/*
 * Pull-to-refresh and load-more for a list: refresh comes from a SwipeRefreshLayout, load-more
 * fires when the RecyclerView is scrolled to its end. A load-more runs until one of the finish
 * calls ends it, so the end of the list does not ask again while a page is loading.
 */
package com.cylero.framework.common.ui.refresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

public class RefreshLayout {

    private final SwipeRefreshLayout swipeLayout;
    private RefreshListener refreshListener;
    private boolean loadMoreEnable = true;
    private boolean loadingMore = false;

    public RefreshLayout(SwipeRefreshLayout swipeLayout, RecyclerView recyclerView) {
        this.swipeLayout = swipeLayout;
        swipeLayout.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only a downward scroll that reaches the end asks for the next page.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (loadMoreEnable && !loadingMore && !swipeLayout.isRefreshing() && refreshListener != null) {
            loadingMore = true;
            refreshListener.onLoadMore();
        }
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        swipeLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * Shows the refresh spinner and asks the listener for a refresh, as a pull would.
     */
    public void autoRefresh() {
        swipeLayout.setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void finishRefresh() {
        swipeLayout.setRefreshing(false);
        loadingMore = false;
    }

    public void finishRefreshWithError() {
        finishRefresh();
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    /**
     * After a refresh the end of the list may ask for the next page again.
     */
    public void resetNoMoreData() {
        loadingMore = false;
    }

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
