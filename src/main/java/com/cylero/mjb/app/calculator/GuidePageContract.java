package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * MVP contract for the guide pages; declares no methods.
 */
public interface GuidePageContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
