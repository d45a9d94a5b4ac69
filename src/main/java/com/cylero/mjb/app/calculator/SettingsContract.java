package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * MVP contract for the settings screen; declares no methods.
 */
public interface SettingsContract {

    interface Presenter extends IPresenter<View> {

    }

    interface View extends IView {

    }

}
