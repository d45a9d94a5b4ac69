/*
 * Declares phone registration. The presenter checks whether the phone is taken, sends the SMS
 * code, decides whether an image code is required and loads it, then registers with phone, code
 * and password. The view receives each outcome, including success and failure.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.UserCheckBean;

public interface RegisterContract {

    interface View extends IView {

        void showImageCode(ImageCodeBean bean);

        void onPhoneRegistered(UserCheckBean bean);

        void onRegisterSuccess(String phone);

        void showImageCodeRequired(boolean required);

        void clearPhoneTip();

        void onCodeSent();

        void onRegisterFailed();
    }

    interface Presenter extends IPresenter<View> {
        void checkPhone(String phone);

        void register(String phone, String code, String password);

        void sendCode(String phone);

        void fetchLoginCodeNum(String phone);

        void loadImageCode(String phone);
    }

}
