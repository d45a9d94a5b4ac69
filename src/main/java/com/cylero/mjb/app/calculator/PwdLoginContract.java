/*
 * Declares a two-step login. The presenter checks the phone, and the view shows the check result
 * or a not-found state. Then the presenter logs in with phone and password.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.resp.UserCheckBean;

/**
 * 密码登录
 */
public interface PwdLoginContract {

    interface View extends IView {

        void onLoginSuccess(UserBean user);

        void showUserCheck(UserCheckBean userCheckBean);

        void onUserNotFound();
    }

    interface Presenter extends IPresenter<View> {

        void checkUser(String phone);

        void login(String phone, String password);
    }

}
