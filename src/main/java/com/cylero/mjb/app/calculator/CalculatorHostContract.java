package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * MVP contract for the calculator host page; declares no methods.
 */
public interface CalculatorHostContract {

    interface Presenter extends IPresenter<View> {

    }

    interface View extends IView {

    }

}
