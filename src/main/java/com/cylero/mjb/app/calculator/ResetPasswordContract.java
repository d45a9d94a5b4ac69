package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for changing a password (old and new), or setting the first one.
 */
public interface ResetPasswordContract {

    interface View extends IView {

        void onPasswordSubmitted();
    }

    interface Presenter extends IPresenter<View> {

        void setFirstPassword(String password);

        void resetPassword(String phone, String oldPassword, String password);
    }

}
