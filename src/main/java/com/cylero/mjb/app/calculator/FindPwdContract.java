package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.ImageCodeBean;

/**
 * Contract for proving the phone by image and SMS code before a forgotten password is set anew.
 */
public interface FindPwdContract {

    interface View extends IView {
        void showImageCode(ImageCodeBean bean);

        /**
         * True when the server says an image code must be solved first.
         */
        void setImageCodeRequired(boolean required);

        void onMsgCodeSent();

        void resetInputs();

        void onVerifySuccess();
    }

    interface Presenter extends IPresenter<View> {
        void loadImageCode(String phone);

        void validatePhoneCode(String phone, String code);

        void sendSmsCode(String phone);

        void checkImageCodeRequired(String phone);
    }
}
