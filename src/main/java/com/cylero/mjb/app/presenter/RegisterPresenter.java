/*
 * Runs the registration screen's calls to MjbApi: checking whether a phone already has an account,
 * sending the SMS code, deciding on and loading the image code, and registering. The presenter
 * keeps no state besides apiService, so each call stands alone, and results reach the view only
 * through ApiObserver callbacks. checkPhone is bound to the view's lifecycle with no loading
 * indicator, while the other four show the view's loading indicator before their response
 * transformer.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.exception.ApiException;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.mjb.api.ApiObserver;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.LoginCodeNumReq;
import com.cylero.mjb.api.req.SendSmsCodeReq;
import com.cylero.mjb.api.req.UserRegisterReq;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.PhoneNumberReq;
import com.cylero.mjb.api.resp.RegisterBean;
import com.cylero.mjb.api.resp.UserCheckBean;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.RegisterContract;
import com.cylero.mjb.constant.SmsCodeType;
import com.cylero.mjb.util.PasswordEncryptor;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Set by RegisterPresenterFactory through its injector; every method dereferences it.
     */
    MjbApi apiService;

    /**
     * A successful lookup means the phone already has an account, so the unwrapped UserCheckBean
     * goes to onPhoneRegistered. The stream is composed with the lifecycle binding, then
     * IoSchedulers, then unwrapping.
     */
    @Override
    public void checkPhone(String phone) {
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
                        view.onPhoneRegistered(data);
                    }

                    // Only an ApiException is taken to mean the phone is not registered yet.
                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        // Any other Throwable gets only the default handling and leaves the phone
                        // tip as it was.
                        if (e instanceof ApiException) {
                            view.clearPhoneTip();
                        }
                    }
                });
    }

    @Override
    public void sendCode(String phone) {
        SendSmsCodeReq req = new SendSmsCodeReq();
        req.setPhoneNo(phone);
        // The SMS type is CODE_LOGIN, the same value CodeLoginPresenter.sendCode sends.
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
                        // Exactly "1" makes the image code required; any other value, such as "0",
                        // passes false.
                        view.showImageCodeRequired(data.equals("1"));
                    }

                });
    }

    /**
     * Fetches an image code with the phone and passes the ImageCodeBean to the view as received.
     */
    @Override
    public void loadImageCode(String phone) {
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

    @Override
    public void register(String phone, String code, String password) {
        UserRegisterReq req = new UserRegisterReq();
        req.setPhoneNo(phone);
        req.setPhoneCode(code);
        // Only the password is encrypted; the phone and the SMS code are sent as the caller gave
        // them.
        req.setPassword(PasswordEncryptor.encrypt(password));

        apiService.register(req)
                .compose(this.view.bindLoading())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean data) {
                        super.onSuccess(data);
                        // The view gets the phone the caller passed in, not a field of
                        // RegisterBean, which is only handed to super.onSuccess.
                        view.onRegisterSuccess(phone);
                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        // After the default error handling, onRegisterFailed runs for any
                        // Throwable, not only an ApiException.
                        view.onRegisterFailed();
                    }
                });

    }
}
