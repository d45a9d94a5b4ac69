package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for a reset flow that sends a code, verifies it, then resets.
 */
public interface PasswordResetContract {

    interface Presenter extends IPresenter<View2> {

        void sendResetCode(String phone);

        void verifyCode();

        void resetPassword();
    }

    interface View2 extends IView {

        void setCodeSent(boolean sent);
    }

}
