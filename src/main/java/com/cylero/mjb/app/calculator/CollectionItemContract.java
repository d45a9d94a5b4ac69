package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IListView;
import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.mjb.api.resp.interfaces.ICollectionItem;

/**
 * Contract for a list of collection items that can be toggled.
 */
public interface CollectionItemContract {

    interface View2 extends IListView<ICollectionItem> {

    }

    interface Presenter extends IPresenter<View2> {

        /**
         * The listener is called back only when the toggle succeeds.
         */
        void toggleCollect(ICollectionItem item, Listener listener);
    }

    interface Listener {

        void onSuccess();
    }
}
