/*
 * An activity showing a paged list: its content is a SwipeRefreshLayout around a RecyclerView
 * with a one-layout adapter whose items the subclass binds in convert. The page loader it hands
 * to the presenter is bound to the refresh layout (pull to refresh, load more at the end) and to
 * the state view over the list.
 */
package com.cylero.framework.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.framework.base.mvp.IListView;
import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.common.paging.PageLoader;
import com.cylero.framework.common.support.base.AdapterHolder;
import com.cylero.framework.common.ui.refresh.RefreshLayout;

import java.util.List;

public abstract class BaseListActivity<T, P extends IPresenter> extends BaseMvpActivity<P>
        implements IListView<T>, AdapterHolder {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    private PageLoader<List<T>> pageLoader;

    protected abstract void convert(BaseViewHolder helper, T item);

    /**
     * The item layout.
     */
    protected abstract int getLayoutId();

    @Override
    protected View createContentView() {
        SwipeRefreshLayout swipeLayout = new SwipeRefreshLayout(this);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                BaseListActivity.this.convert(helper, item);
            }
        };
        recyclerView.setAdapter(adapter);
        swipeLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout = new RefreshLayout(swipeLayout, recyclerView);
        return swipeLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public PageLoader<List<T>> getPageLoader() {
        if (pageLoader == null) {
            pageLoader = PageLoader.<List<T>>create()
                    .setViewProvider(new PageLoader.DefaultViewProvider(getStateView(), refreshLayout, this));
        }
        return pageLoader;
    }

    @Override
    public void showItems(List<T> items, boolean firstPage) {
        if (firstPage) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
    }
}
