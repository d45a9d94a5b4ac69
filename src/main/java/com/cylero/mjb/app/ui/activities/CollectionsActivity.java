package com.cylero.mjb.app.ui.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.b_2;
import com.cylero.framework.base.BaseListActivity;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.utils.result.ActivityResultCallback;
import com.cylero.framework.common.utils.result.ActivityResultHelper;
import com.cylero.mjb.api.resp.interfaces.ICollectionItem;
import com.cylero.mjb.app.calculator.CollectionItemContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.zhwallet.R;

public class CollectionsActivity extends BaseListActivity<ICollectionItem, CollectionItemContract.Presenter> implements CollectionItemContract.View2 {

    @Override
    protected void inject() {
        AppComponent.create().injectCollectionsActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getRecyclerView().a(new RecyclerView.ItemDecoration() {

            int mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = mSpacing;
            }
        });
    }

    @Override
    public StateView getStateView() {
        return super.getStateView().setEmptyText(R.string.my_collection_empty);
    }

    @Override
    protected void convert(b_2 helper, ICollectionItem item) {
        ImageView imageView = helper.c(R.id.iv_icon);
        com.a.a.c_2.a(imageView)
                .a(item._getImageUrl())
                .a(imageView);
        helper.a(R.id.tv_date, item._getCollectionDate());
        helper.a(R.id.tv_title, item._getTitle());
        helper.c(R.id.btn_cancel_collection).setOnClickListener((v) -> {
            cancelCollection(item, helper, v);
        });
        helper.c(R.id.ll_content).setOnClickListener((v) -> {
            openDetail(item, helper, v);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_collections_list;
    }


    private void cancelCollection(ICollectionItem item, b_2 helper, View v) {
        presenter.cancelCollection(item, () -> {
            removeItem(helper);
        });
    }

    private void removeItem(b_2 helper) {
        getAdapter().f(helper.e());
        if (getAdapter().j().size() == 0) {
            getStateView().showEmpty();
        }
    }

    private void openDetail(ICollectionItem item, b_2 helper, View v) {
        ActivityResultHelper.startForResult(this, KnowledgeDetailActivity.createIntent(this,
                item._getUrl(), null, item._getId()), new ActivityResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    if (data.hasExtra("collectionState") && !data.getBooleanExtra("collectionState", true)) {
                        removeItem(helper);
                    }
                }
            }
        });
    }
}
