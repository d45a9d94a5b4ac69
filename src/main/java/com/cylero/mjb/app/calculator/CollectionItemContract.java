package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IListView;
import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.mjb.api.resp.interfaces.ICollectionItem;

/**
 * Contract for a list of collection items that can be cancelled.
 */
public interface CollectionItemContract {

    interface View extends IListView<ICollectionItem> {

    }

    interface Presenter extends IPresenter<View> {

        /**
         * The listener is called back only when the cancel succeeds.
         */
        void cancelCollect(ICollectionItem item, Listener listener);
    }

    interface Listener {

        void onSuccess();
    }
}
