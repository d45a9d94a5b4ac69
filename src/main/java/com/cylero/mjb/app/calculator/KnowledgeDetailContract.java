package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for a knowledge article whose collected state can be changed.
 */
public interface KnowledgeDetailContract {

    interface Presenter extends IPresenter<View> {

        void setKnowledgeId(String id);

        void removeCollect();

        void addCollect();
    }

    interface View extends IView {

        void setCollected(boolean collected);
    }

}
