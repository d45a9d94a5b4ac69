/*
 * Drives sign-up by phone. As the number is typed it is checked against the mobile format and,
 * when valid and changed, sent to the presenter's checkPhone; password, image code, SMS code and
 * agreement get live rules through ValidationBinder, which also ties the confirm button's enabled
 * state to the inputs. Requesting an SMS code first checks phone and password, then either
 * validates the image code or calls fetchLoginCodeNum, and showImageCodeRequired decides whether a
 * captcha is loaded or the code is sent. Submitting runs every check in order before register is
 * called, and a successful sign-up opens password login and finishes this screen.
 */
package com.cylero.mjb.app.ui.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseMvpActivity;
import com.cylero.framework.common.SimpleTextWatcher;
import com.cylero.framework.common.utils.validation.EqualsValidator;
import com.cylero.framework.common.utils.validation.LengthValidator;
import com.cylero.framework.common.utils.validation.RequiredValidator;
import com.cylero.framework.common.utils.validation.TextValidator;
import com.cylero.framework.common.utils.validation.ValidationRunner;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.UserCheckBean;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.RegisterContract;
import com.cylero.mjb.app.validation.InputValidators;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.util.CountDownHelper;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.mjb.utils.analytics.EventTracker;
import com.cylero.zhwallet.R;

/**
 * <p>用户注册</p>
 *
 **/
public class RegisterActivity extends BaseMvpActivity<RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.tv_phone_tip)
    TextView mTvPhoneTip;
    @BindView(R.id.et_phone)
    MultiFunctionEditText mEtPhone;
    @BindView(R.id.et_pwd)
    MultiFunctionEditText mEtPwd;
    @BindView(R.id.et_imgCode)
    MultiFunctionEditText mEtImgCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.rl_imgCode)
    RelativeLayout mRlImgCode;
    @BindView(R.id.et_msgCode)
    MultiFunctionEditText mEtMsgCode;
    @BindView(R.id.btn_getMsgCode)
    TextView mBtnGetMsgCode;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;

    /**
     * Latest captcha from showImageCode; its random code is the value the typed image code is
     * compared with.
     */
    private ImageCodeBean imageCode;
    /**
     * A one-element array used as a mutable flag, set only by showImageCodeRequired; while false,
     * the image-code rule yields null and submission skips the image code.
     */
    private boolean[] imageCodeRequired = new boolean[1];
    protected EventTracker eventTracker;
    /**
     * Last number passed to checkPhone, so an edit that ends on the same digits, such as deleting
     * and retyping the last one, does not repeat the check.
     */
    private String lastPhone = "";

    @Override
    protected void inject() {
        AppComponent.create().injectRegisterActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_register);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setBackButtonEnable(false);
        getTitleBar().setTitle("");

        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The tip view appears as soon as any text is present, whether or not the number
                // is valid yet.
                if (s.toString().isEmpty()) {
                    mTvPhoneTip.setVisibility(View.GONE);
                } else {
                    mTvPhoneTip.setVisibility(View.VISIBLE);
                }
                // An invalid number only sets the tip; spaces are stripped before comparing with
                // lastPhone, so inserting or removing a space does not count as a change.
                if (!TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE).isValid()) {
                    mEtPhone.setTips("请输入正确的手机号码");
                } else {
                    mEtPhone.setTips(null);
                    String phone = RegisterActivity.this.mEtPhone.getText().toString().trim().replaceAll(" ", "");
                    if (!phone.equals(lastPhone)) {
                        lastPhone = phone;
                        mvpPresenter.checkPhone(phone);
                    }
                }
            }
        });
        // Each rule is passed as a method reference so it is built from the current view state;
        // the string is the message shown when it fails.
        ValidationBinder.bindRule(this::checkPasswordRule, "请设置6-16位数字+字母", true, mEtPwd);
        ValidationBinder.bindRule(this::checkImageCode, "请输入正确的图形验证码", true, mEtImgCode);
        ValidationBinder.bindRule(this::checkMsgCode, "请输入4-6位验证码", true, mEtMsgCode);
        ValidationBinder.bindRule(this::checkAgreement, "请勾选用户注册协议", true, mCbAgree);
        ValidationBinder.bindEnableState(mBtnConfirm, new View[]{mEtPhone, mEtImgCode, mEtMsgCode, mEtPwd, mCbAgree});
    }

    private Validator checkPasswordRule() {
        return InputValidators.passwordRule(mEtPwd, true);
    }

    private Validator checkImageCode() {
        // When required, the typed text is trimmed and upper-cased and compared with the captcha's
        // random code upper-cased, so "ab12" matches "AB12"; before any captcha is loaded the
        // expected value is null.
        if (imageCodeRequired[0]) {
            return EqualsValidator.create(mEtImgCode.getText().toString().trim().toUpperCase(),
                    new String[]{imageCode == null ? null : imageCode.getRandomCode().toUpperCase()});
        } else {
            return null;
        }
    }

    private Validator checkMsgCode() {
        // Length must be 4 to 6, so a 5-character code passes and a 3-character one fails.
        return LengthValidator.create(mEtMsgCode, true, 4, 6);
    }

    private Validator checkAgreement() {
        // Passes only when the box is checked.
        return EqualsValidator.create(mCbAgree.isChecked(), new Boolean[]{true});
    }

    @OnClick({R.id.iv_code, R.id.btn_getMsgCode, R.id.btn_confirm, R.id.btn_jumpLogin, R.id.btn_register_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:// 获取图形验证码
                // Tapping the captcha image reloads it for the current phone with spaces removed.
                mvpPresenter.loadImageCode(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
                break;
            case R.id.btn_getMsgCode:// 获取短信验证码
                // Phone and then password are checked before any code is requested, each failure
                // showing its own error.
                if (!TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE).isValid()) {
                    getToaster().showError("请先输入正确的手机号");
                    break;
                }
                if (!InputValidators.passwordRule(mEtPwd, true).isValid()) {
                    getToaster().showError("请先输入正确的登录密码");
                    return;
                }
                // When a captcha is already required it must pass validateImageCode before
                // sendCode runs; otherwise fetchLoginCodeNum is called with the bare phone number.
                if (imageCodeRequired[0]) {
                    ValidationRunner.run(
                            this::validateImageCode,
                            this::sendMsgCode
                    );
                } else {
                    mvpPresenter.fetchLoginCodeNum(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
                }
                break;
            case R.id.btn_confirm:// 注册
                submitRegistration();
                break;

            case R.id.btn_jumpLogin:// 跳转登录
                eventTracker.trackEvent(this, TrackingEvent.REGISTER_OLD_LOGIN);
                startActivity(PassWordLoginActivity.class);
                break;

            case R.id.btn_register_protocol:// 注册协议
                startActivity(BrowserActivity.createIntent(
                        this,
                        "注册协议",
                        "http://app.example/h5/contract.html"
                ));
                break;
            default:
                break;
        }
    }

    private void validateImageCode() throws Exception {
        // An empty field fails with its own message before the bound captcha rule is run.
        RequiredValidator.create(mEtImgCode, true).validate("请输入图形验证码");
        ValidationBinder.validateViews(new View[]{mEtImgCode});
    }

    private void sendMsgCode(Boolean passed) throws Exception {
        // Sends to the phone number with spaces stripped, the same form every presenter call here
        // uses.
        mvpPresenter.sendCode(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
    }

    private void submitRegistration() {
        ValidationRunner.run(
                this::validateAllFields,
                this::doRegister
        );
    }

    /**
     * Checks run top to bottom: phone present and well formed, password present and matching its
     * rule, image code only while required, SMS code, then agreement.
     */
    private void validateAllFields() throws Exception {
        RequiredValidator.create(mEtPhone, true).validate("请输入手机号");
        TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE).validate("请输入正确的手机号码");
        RequiredValidator.create(mEtPwd, true).validate("请设置登录密码");
        ValidationBinder.validateViews(new View[]{mEtPwd});
        if (imageCodeRequired[0]) {
            RequiredValidator.create(mEtImgCode, true).validate("请输入图形验证码");
            ValidationBinder.validateViews(new View[]{mEtImgCode});
        }
        RequiredValidator.create(mEtMsgCode, true).validate("请输入验证码");
        ValidationBinder.validateViews(new View[]{mEtMsgCode});
        ValidationBinder.validateViews(new View[]{mCbAgree});
    }

    private void doRegister(Boolean passed) throws Exception {
        eventTracker.trackEvent(this, TrackingEvent.REGISTER_NOW);
        // Only the phone has inner spaces removed; the SMS code and password are just trimmed.
        String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        String msgCode = mEtMsgCode.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        mvpPresenter.register(phone, msgCode, pwd);
    }

    @Override
    public void onPhoneRegistered(UserCheckBean userCheckBean) {
        // Set as the phone field's tip; clearPhoneTip removes it.
        mEtPhone.setTips("手机号已注册，请直接登录");
    }

    @Override
    public void onCodeSent() {
        getToaster().showSuccess("获取验证码成功");
        // Starts the resend countdown on the get-code button.
        CountDownHelper.startCountDown(mBtnGetMsgCode, this);
    }

    @Override
    public void showImageCodeRequired(boolean required) {
        // true shows the captcha row and loads an image for the current phone; false clears the
        // flag and sends the SMS code at once, so this callback chooses the next step of a code
        // request.
        if (required) {
            imageCodeRequired[0] = true;
            mRlImgCode.setVisibility(View.VISIBLE);
            mvpPresenter.loadImageCode(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
        } else {
            imageCodeRequired[0] = false;
            mvpPresenter.sendCode(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
        }
    }

    @Override
    public void showImageCode(ImageCodeBean imageCodeBean) {
        imageCode = imageCodeBean;
        // The captcha picture arrives as Base64 text; if it does not decode to a bitmap the
        // current picture stays, while imageCode already holds the new code.
        byte[] bytes = Base64.decode(imageCodeBean.getRandomImgUrl(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            mIvCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onRegisterFailed() {
        // 刷新图形验证码，清空图形验证码和短信验证码输入框
        String phone = RegisterActivity.this.mEtPhone.getText().toString().trim().replaceAll(" ", "");
        mvpPresenter.loadImageCode(phone);
        mEtImgCode.setText("");
        mEtMsgCode.setText("");
    }

    @Override
    public void onRegisterSuccess(String phoneDesensitized) {
        getToaster().showSuccess("注册成功");
        // Passes the masked phone to the login screen and finishes, so back does not return to
        // registration.
        startActivity(PassWordLoginActivity.newIntent(this, phoneDesensitized));
        finish();
    }

    @Override
    public void clearPhoneTip() {
        mEtPhone.setTips(null);
    }
}
