package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for setting a new password once the SMS code has proved the phone.
 */
public interface ForgetPasswordContract {

    interface View extends IView {

        void onPasswordReset();
    }

    interface Presenter extends IPresenter<View> {

        void forgetPassword(String phoneNo, String phoneCode, String password);
    }

}
