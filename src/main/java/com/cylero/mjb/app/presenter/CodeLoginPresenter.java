/*
 * Drives SMS-code login through MjbApi. Each method builds one request from the phone, composes
 * the view's loading indicator before the response transformer, and reports through an ApiObserver
 * that calls back into the view. The presenter keeps no state besides apiService, so the calls are
 * independent of each other and nothing here enforces an order between them.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.ApiObserver;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.CodeLoginReq;
import com.cylero.mjb.api.req.LoginCodeNumReq;
import com.cylero.mjb.api.req.SendSmsCodeReq;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.PhoneNumberReq;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.CodeLoginContract;
import com.cylero.mjb.constant.SmsCodeType;

public class CodeLoginPresenter extends BasePresenter<CodeLoginContract.View> implements CodeLoginContract.Presenter {

    MjbApi apiService;

    /**
     * The code is sent in the pcode field with the phone, and the stream is unwrapped to a
     * UserBean. On error, the default handling from super.showError runs first, then the view's
     * onLoginFailed.
     */
    @Override
    public void login(String phone, String code) {
        CodeLoginReq req = new CodeLoginReq();
        req.setPcode(code);
        req.setPhoneNo(phone);

        apiService.loginByCode(req)
                .compose(view.bindLoading())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        super.onSuccess(data);
                        view.onLoginSuccess(data);
                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        view.onLoginFailed();
                    }
                });
    }

    /**
     * Uses FailureOnlyTransformer rather than unwrapping, so the observer takes a plain Object and
     * only success matters. The request is typed CODE_LOGIN.
     */
    @Override
    public void sendCode(String phone) {
        SendSmsCodeReq req = new SendSmsCodeReq();
        req.setPhoneNo(phone);
        req.setType(SmsCodeType.CODE_LOGIN.getValue());

        apiService.sendSmsCode(req)
                .compose(view.bindLoading())
                .compose(FailureOnlyTransformer.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        view.onCodeSent();
                    }

                });

    }

    /**
     * The unwrapped string enables the image code only when it equals "1" exactly; "0", "2" or "
     * 1" all pass false to the view.
     */
    @Override
    public void fetchLoginCodeNum(String phone) {
        LoginCodeNumReq req = new LoginCodeNumReq();
        req.setPhoneNo(phone);

        apiService.getLoginCodeNum(req)
                .compose(view.bindLoading())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        view.showImageCodeRequired(data.equals("1"));
                    }

                });
    }

    /**
     * Requests an image code with the phone and hands the ImageCodeBean to the view as received.
     */
    @Override
    public void requestImageCode(String phone) {
        PhoneNumberReq req = new PhoneNumberReq();
        req.setPhoneNo(phone);

        apiService.getRandomCode(req)
                .compose(view.bindLoading())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<ImageCodeBean>() {
                    @Override
                    public void onSuccess(ImageCodeBean data) {
                        super.onSuccess(data);
                        view.showImageCode(data);
                    }

                });
    }

}
