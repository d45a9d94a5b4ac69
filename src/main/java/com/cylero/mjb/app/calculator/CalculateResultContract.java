package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * MVP contract for the calculation result screen; declares no methods.
 */
public interface CalculateResultContract {

    interface Presenter extends IPresenter<View> {

    }

    interface View extends IView {

    }

}
