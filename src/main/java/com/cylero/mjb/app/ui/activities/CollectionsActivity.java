/*
 * Lists the user's saved items on a list screen whose loading, adapter and empty state come from
 * the base class. This class supplies the row layout and binds each row. An item can leave the
 * list in two ways: tapping cancel asks the presenter to drop it, and the presenter's callback
 * then removes the row. Opening an item starts a detail screen for a result, and the row is
 * removed when that screen reports it is no longer collected. On either path the empty state shows
 * once the last row is gone.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.cylero.framework.base.BaseListActivity;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.activityresult.ActivityResultCallback;
import com.cylero.framework.common.activityresult.ActivityResultHelper;
import com.cylero.mjb.api.resp.interfaces.ICollectionItem;
import com.cylero.mjb.app.calculator.CollectionItemContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.zhwallet.R;

public class CollectionsActivity extends BaseListActivity<ICollectionItem, CollectionItemContract.Presenter> implements CollectionItemContract.View {

    @Override
    protected void inject() {
        AppComponent.create().injectCollectionsActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converts 15dp to pixels for the current screen, e.g. 30px at density 2, and adds
            // that space under every row.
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
        return super.getStateView().setEmptyTextRes(R.string.my_collection_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, ICollectionItem item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(imageView)
                .load(item._getImageUrl())
                .into(imageView);
        helper.setText(R.id.tv_date, item._getCollectionDate());
        helper.setText(R.id.tv_title, item._getTitle());
        // Listeners are set on every bind, so a recycled row always acts on the item it now shows.
        helper.getView(R.id.btn_cancel_collection).setOnClickListener((v) -> {
            cancelCollection(item, helper, v);
        });
        helper.getView(R.id.ll_content).setOnClickListener((v) -> {
            openDetail(item, helper, v);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_collections_list;
    }


    private void cancelCollection(ICollectionItem item, BaseViewHolder helper, View v) {
        mvpPresenter.cancelCollect(item, () -> {
            removeItem(item);
        });
    }

    private void removeItem(ICollectionItem item) {
        // Finds the row with indexOf, so the item must still be in the adapter's data by equals.
        getAdapter().remove(getAdapter().getData().indexOf(item));
        if (getAdapter().getData().size() == 0) {
            getStateView().showEmpty();
        }
    }

    private void openDetail(ICollectionItem item, BaseViewHolder helper, View v) {
        ActivityResultHelper.startForResult(this, KnowledgeDetailActivity.createIntent(this,
                item._getUrl(), null, item._getId()), new ActivityResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                // Only a RESULT_OK reply with collectionState present and false removes the row. A
                // missing extra counts as still collected.
                if (resultCode == RESULT_OK) {
                    if (data.hasExtra("collectionState") && !data.getBooleanExtra("collectionState", true)) {
                        removeItem(item);
                    }
                }
            }
        });
    }
}
