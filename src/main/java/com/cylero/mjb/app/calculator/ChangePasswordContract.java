package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for changing the password; confirmation is passed for checking.
 */
public interface ChangePasswordContract {

    interface View2 extends IView {

        void onPasswordChanged();
    }

    interface Presenter extends IPresenter<View2> {

        void changePassword(String oldPwd, String newPwd, String confirmPwd);
    }

}
