package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.ImageCodeBean;

/**
 * Contract for verifying an image code before an SMS code is sent.
 */
public interface ImageCodeContract {

    interface View2 extends IView {
        void showImageCode(ImageCodeBean bean);

        /**
         * The parameter name does not match its boolean type; it toggles sending.
         */
        void setSendEnabled(boolean string);

        void showLoading();

        void hideLoading();

        void onVerifySuccess();
    }

    interface Presenter extends IPresenter<View2> {
        void loadImageCode(String phone);

        void verifyImageCode(String phone, String code);

        void sendSmsCode(String phone);

        void checkPhone(String phone);
    }
}
