/*
 * Declares a paged knowledge item list view that also shows banners and is told when loading ends.
 * Its presenter declares one method of its own, refresh.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IListView;
import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.mjb.api.resp.interfaces.IBannerInfo;
import com.cylero.mjb.api.resp.interfaces.IKnowledgeItem;

import java.util.List;

public interface KnowledgeListContract {
    interface View extends IListView<IKnowledgeItem> {

        void onLoadFinished();

        void showBanners(List<IBannerInfo> banners);
    }

    interface Presenter extends IPresenter<View> {

        void refresh();
    }
}
