package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * MVP contract for the browser screen; declares no methods.
 */
public interface BrowserContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

}
