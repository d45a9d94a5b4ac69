/*
 * Checks whether a phone has an account and logs in with a password. checkUser is bound to the
 * view's lifecycle, shows no loading indicator and maps an ApiException to onUserNotFound. login
 * shows the loading indicator and sends the phone as the username with the encrypted password.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.exception.ApiException;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.mjb.api.ApiObserver;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.PwdLoginReq;
import com.cylero.mjb.api.resp.PhoneNumberReq;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.resp.UserCheckBean;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.PwdLoginContract;
import com.cylero.mjb.util.PasswordEncryptor;

/**
 * Holds no state besides apiService, so checkUser and login can run in either order.
 */
public class PwdLoginPresenter extends BasePresenter<PwdLoginContract.View> implements PwdLoginContract.Presenter {

    MjbApi apiService;

    @Override
    public void checkUser(String phone) {
        PhoneNumberReq req = new PhoneNumberReq();
        req.setPhoneNo(phone);

        apiService.getUserByPhone(req)
                .compose(view.bindToLifecycle())
                .compose(IoSchedulers.create())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<UserCheckBean>(false) {
                    @Override
                    public void onSuccess(UserCheckBean data) {
                        super.onSuccess(data);
                        view.showUserCheck(data);
                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        // Only an ApiException counts as user not found; other errors, such as
                        // network failures, get just the default handling, and the view is not
                        // told the user is missing.
                        if (e instanceof ApiException) {
                            view.onUserNotFound();
                        }
                    }
                });
    }

    @Override
    public void login(String phone, String password) {
        PwdLoginReq req = new PwdLoginReq();
        // The phone goes in the username field; the raw password is replaced by
        // PasswordEncryptor's output before the request is sent.
        req.setUsername(phone);
        req.setPassword(PasswordEncryptor.encrypt(password));

        apiService.loginByPassword(req)
                .compose(view.bindLoading())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        super.onSuccess(data);
                        view.onLoginSuccess(data);
                    }

                });
    }

}
