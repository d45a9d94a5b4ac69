/*
 * Submits password changes. resetPassword sends the phone number with the old and new passwords,
 * and setFirstPassword sends a single initial password. Both pass every password through
 * PasswordEncryptor before it enters a request. Both unwrap the response with
 * DataUnwrapTransformer and call onPasswordSubmitted on success.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.ApiObserver;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.FirstSetPwdReq;
import com.cylero.mjb.api.req.ResetPwdReq;
import com.cylero.mjb.api.transform.DataUnwrapTransformer;
import com.cylero.mjb.app.calculator.ResetPasswordContract;
import com.cylero.mjb.util.PasswordEncryptor;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {
    MjbApi api;

    @Override public void resetPassword(String phone, String oldPwd, String pwd) {
        ResetPwdReq req = new ResetPwdReq();
        req.setPhoneNum(phone);
        // Both passwords go through PasswordEncryptor, so the request never holds either one in
        // plain text.
        req.setOldPassword(PasswordEncryptor.encrypt(oldPwd));
        req.setNewPassword(PasswordEncryptor.encrypt(pwd));
        api.resetPassword(req)
           .compose(view.bindLoading())
           .compose(DataUnwrapTransformer.<Object>create())
           .subscribe(new ApiObserver<Object>() {
               @Override public void onSuccess(Object o) {
                   super.onSuccess(o);
                   view.onPasswordSubmitted();
               }
               // resetPassword failures go only to the base error handling; the view gets no
               // onPasswordSubmitted call in that case.
               @Override public void showError(Throwable e) {
                   super.showError(e);
               }
           });

    }

    @Override public void setFirstPassword(String password) {
        FirstSetPwdReq req = new FirstSetPwdReq();
        req.setPassword(PasswordEncryptor.encrypt(password));
        api.setFirstPassword(req)
           .compose(view.bindLoading())
           .compose(DataUnwrapTransformer.<Object>create())
           .subscribe(new ApiObserver<Object>() {
               @Override public void onSuccess(Object o) {
                   super.onSuccess(o);
                   view.onPasswordSubmitted();
               }
               @Override public void showError(Throwable e) {
                   super.showError(e);
                   view.onPasswordSubmitted();
               }
           });
    }


}
