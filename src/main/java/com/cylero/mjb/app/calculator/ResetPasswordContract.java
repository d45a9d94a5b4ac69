package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for resetting a password with a code sent to the phone.
 */
public interface ResetPasswordContract {

    interface View2 extends IView {

        void onPasswordReset();
    }

    interface Presenter extends IPresenter<View2> {

        void sendResetCode(String phone);

        void resetPassword(String phone, String code, String password);
    }

}
