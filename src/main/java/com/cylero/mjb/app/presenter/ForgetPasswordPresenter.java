/*
 * Resets a forgotten password by sending the phone number, SMS code and encrypted new password.
 * Once the unwrapped response succeeds, the view gets onPasswordReset; failures go only to
 * ApiObserver's base error handling.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.ApiObserver;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.ForgetPasswordReq;
import com.cylero.mjb.api.transform.DataUnwrapTransformer;
import com.cylero.mjb.app.calculator.ForgetPasswordContract;
import com.cylero.mjb.util.PasswordEncryptor;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

    MjbApi api;

    @Override public void forgetPassword(String phoneNo, String phoneCode, String password) {
        ForgetPasswordReq req = new ForgetPasswordReq();
        req.setPhoneNum(phoneNo);
        req.setPhoneCode(phoneCode);
        // Only the PasswordEncryptor output is stored in the request, so the request object never
        // holds the plain password.
        req.setNewPassword(PasswordEncryptor.encrypt(password));
        api.forgetPassword(req)
           .compose(view.bindLoading())
           .compose(DataUnwrapTransformer.<Object>create())
           .subscribe(new ApiObserver<Object>() {
               @Override public void onSuccess(Object o) {
                   super.onSuccess(o);
                   view.onPasswordReset();
               }
               @Override public void showError(Throwable e) {
                   super.showError(e);
               }
           });
    }

}
