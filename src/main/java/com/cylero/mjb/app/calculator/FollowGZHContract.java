package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * MVP contract for the official-account follow page; declares no methods.
 */
public interface FollowGZHContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
