/*
 * A fragment showing a paged list. The subclass's content view holds a SwipeRefreshLayout and a
 * RecyclerView (found by the ids it returns); after onViewCreated the list has a linear layout
 * manager and a one-layout adapter whose items the subclass binds in bindItem. The page loader it
 * hands to the presenter is bound to the refresh layout (configured by configList) and to the
 * state view over the content.
 */
package com.cylero.framework.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.framework.base.mvp.IListView;
import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.common.paging.PageLoader;
import com.cylero.framework.common.support.base.AdapterHolder;
import com.cylero.framework.common.ui.refresh.RefreshLayout;
import com.cylero.framework.common.utils.list.ListConfig;

import java.util.List;

public abstract class BaseListFragment<T, P extends IPresenter> extends BaseMvpFragment<P>
        implements IListView<T>, AdapterHolder {

    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private RefreshLayout refreshLayout;
    private PageLoader<List<T>> pageLoader;

    protected abstract int getRecyclerViewId();

    protected abstract int getRefreshLayoutId();

    protected abstract int getItemLayoutId();

    protected abstract void bindItem(BaseViewHolder helper, T item);

    protected ListConfig.Builder configList(ListConfig.Builder builder) {
        return builder;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                bindItem(helper, item);
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout = new RefreshLayout((SwipeRefreshLayout) view.findViewById(getRefreshLayoutId()), recyclerView);
        ListConfig config = configList(new ListConfig.Builder()).build();
        refreshLayout.setRefreshEnable(config.isRefreshEnable());
        refreshLayout.setLoadMoreEnable(config.isLoadMoreEnable());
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
