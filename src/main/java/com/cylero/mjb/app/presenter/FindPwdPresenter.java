/*
 * Each method builds one request from the phone number, composes the view's loading binding and a
 * response transformer, and reports the outcome through an ApiObserver. Every onSuccess and
 * showError override calls the base implementation before it touches the view. The methods share
 * no state besides the injected api, so nothing in this class enforces the order of the steps.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.ApiObserver;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.LoginCodeNumReq;
import com.cylero.mjb.api.req.SendSmsCodeReq;
import com.cylero.mjb.api.req.ValidPhoneCodeReq;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.PhoneNumberReq;
import com.cylero.mjb.api.transform.DataUnwrapTransformer;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.FindPwdContract;
import com.cylero.mjb.constant.SmsCodeType;

/**
 * Runs the find-password flow: it checks the code count, fetches the image code, sends the SMS
 * code and checks the phone code.
 */
public class FindPwdPresenter extends BasePresenter<FindPwdContract.View> implements FindPwdContract.Presenter{

    /**
     * Injected by FindPwdPresenterInjector; every method dereferences it.
     */
    MjbApi api;


    @Override public void checkImageCodeRequired(String phone) {
        LoginCodeNumReq req = new LoginCodeNumReq();
        req.setPhoneNo(phone);
        // The code count arrives as a strict-unwrapped String rather than a number, and
        // onLoginCodeNum interprets it.
        api.getLoginCodeNum(req)
           .compose(view.bindLoading())
           .compose(StrictUnwrapTransformer.<String>create())
           .subscribe(new ApiObserver<String>() {
               // Delegates to onLoginCodeNum, which still runs the base onSuccess before updating
               // the view.
               @Override public void onSuccess(String codeNum) {
                   onLoginCodeNum(codeNum);
               }

               public void onLoginCodeNum(String codeNum) {
                   super.onSuccess(codeNum);
                   // Only the exact text "1" makes the image code required; "0", "2" or any other
                   // value passes false to the view.
                   view.setImageCodeRequired(codeNum.equals("1"));
               }

               // Only defers to the base error handling; the view's image-code state is left
               // unchanged on failure.
               @Override public void showError(Throwable e) {
                   super.showError(e);
               }
           });
    }

    @Override public void loadImageCode(String phone) {
        PhoneNumberReq req = new PhoneNumberReq();
        req.setPhoneNo(phone);
        // StrictUnwrapTransformer hands the observer the ImageCodeBean payload, which goes to the
        // view unchanged.
        api.getRandomCode(req)
           .compose(view.bindLoading())
           .compose(StrictUnwrapTransformer.<ImageCodeBean>create())
           .subscribe(new ApiObserver<ImageCodeBean>() {
               @Override public void onSuccess(ImageCodeBean bean) {
                   onImageCode(bean);
               }

               public void onImageCode(ImageCodeBean bean) {
                   super.onSuccess(bean);
                   view.showImageCode(bean);
               }

               @Override public void showError(Throwable e) {
                   super.showError(e);
               }
           });
    }

    @Override public void sendSmsCode(String phone) {
        SendSmsCodeReq req = new SendSmsCodeReq();
        req.setPhoneNo(phone);
        req.setType(SmsCodeType.CODE_LOGIN.getValue());
        // FailureOnlyTransformer is enough here because onMsgCodeSent ignores the response body;
        // only success or failure matters.
        api.sendSmsCode(req)
           .compose(view.bindLoading())
           .compose(FailureOnlyTransformer.<Object>create())
           .subscribe(new ApiObserver<Object>() {
               @Override public void onSuccess(Object o) {
                   super.onSuccess(o);
                   view.onMsgCodeSent();
               }
               @Override public void showError(Throwable e) {
                   super.showError(e);
               }
           });
    }

    @Override public void validatePhoneCode(String phone, String phoneCode) {
        ValidPhoneCodeReq req = new ValidPhoneCodeReq();
        req.setPhoneNum(phone);
        req.setPhoneCode(phoneCode);
        // DataUnwrapTransformer passes the data on, but onVerifySuccess ignores it and only
        // signals that the code was accepted.
        api.validPhoneCode(req)
           .compose(view.bindLoading())
           .compose(DataUnwrapTransformer.<Object>create())
           .subscribe(new ApiObserver<Object>() {
               @Override public void onSuccess(Object o) {
                   super.onSuccess(o);
                   view.onVerifySuccess();
               }
               // Failure also calls resetInputs, so the view can clear or mark the input
               // after the error is shown.
               @Override public void showError(Throwable e) {
                   super.showError(e);
                   view.resetInputs();
               }
           });
    }
}
