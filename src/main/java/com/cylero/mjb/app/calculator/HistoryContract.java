package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * MVP contract for the history screen; declares no methods.
 */
public interface HistoryContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
