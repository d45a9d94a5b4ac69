/*
 * Declares SMS-code login. The presenter sends a code, asks whether an image code is needed,
 * fetches it and logs in. The view receives the image, the required flag, the sent notice and the
 * login outcome.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.UserBean;

public interface CodeLoginContract {

    interface View extends IView {

        void showImageCode(ImageCodeBean bean);

        void onLoginSuccess(UserBean user);

        void showImageCodeRequired(boolean required);

        void onCodeSent();

        void onLoginFailed();
    }

    interface Presenter extends IPresenter<View> {

        void login(String phone, String code);

        void sendCode(String phone);

        void fetchLoginCodeNum(String phone);

        void requestImageCode(String phone);
    }

}
