/*
 * Drives the SMS-code login screen: the user enters a phone number, optionally an image code, an
 * SMS code, and ticks the agreement box, and the presenter is asked to send codes and log in.
 * Clicks arrive through onViewClicked, inputs pass the rules bound in onCreate, and presenter
 * callbacks (onCodeSent, showImageCodeRequired, showImageCode, onLoginSuccess, onLoginFailed)
 * update the form. The imgCodeRequired flag and the last ImageCodeBean are state shared between
 * those callbacks and the validators. On success a LoginSucceededEvent is posted, and this screen,
 * subscribed in onCreate and unsubscribed in onDestroy, finishes itself when it receives it.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.framework.common.utils.validation.EqualsValidator;
import com.cylero.framework.common.utils.validation.LengthValidator;
import com.cylero.framework.common.utils.validation.RequiredValidator;
import com.cylero.framework.common.utils.validation.TextValidator;
import com.cylero.framework.common.utils.validation.ValidationRunner;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.model.LoginSucceededEvent;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.CodeLoginContract;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.util.CountDownHelper;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.mjb.utils.analytics.EventTracker;
import com.cylero.zhwallet.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 验证码登录界面
 */
public class MsgCodeLoginActivity extends BaseActivity<CodeLoginContract.Presenter> implements CodeLoginContract.View {
    /**
     * Used to record tracking events for the register, password-login and login actions.
     */
    protected EventTracker eventTracker;
    @BindView(R.id.tv_userRegister)
    TextView mTvUserRegister;
    @BindView(R.id.et_phone)
    MultiFunctionEditText mEtPhone;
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
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.btn_codeLogin)
    TextView mBtnCodeLogin;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.iv_codeLogin_header)
    ImageView mIvCodeLoginHeader;

    /**
     * Single flag read by the image-code validator, the get-code click and checkLoginInputs; only
     * showImageCodeRequired changes it, and it starts false, so the image code is not checked
     * until the presenter asks for it.
     */
    private boolean[] imgCodeRequired = new boolean[1]; // 是否需要图形验证码
    /**
     * Last image code shown; buildImgCodeValidator compares the typed code with its random code,
     * and it stays null until showImageCode first runs.
     */
    private ImageCodeBean imageCodeBean;

    public static Intent newIntent(Context context) {
        return new Intent(context, MsgCodeLoginActivity.class);
    }

    @Override
    protected void inject() {
        AppComponent.create().injectMsgCodeLoginActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_msg_code_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setBackButtonEnable(true);
        getTitleBar().setDividerVisible(false);
        getTitleBar().setTitle("");
        mTvUserRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvUserRegister.getPaint().setAntiAlias(true);//抗锯齿
        // Registered here and unregistered in onDestroy, so finishPageHandler receives
        // LoginSucceededEvent for as long as the screen exists.
        EventBus.getDefault().register(this);

        // Prefills the phone with the number saved by onLoginSuccess on an earlier login; an empty
        // value leaves the field blank.
        if (!TextUtils.isEmpty(SharedPrefs.getInstance().getString("phoneNo"))) {
            mEtPhone.setText(SharedPrefs.getInstance().getString("phoneNo"));
        }

        // Each rule is passed as a method reference, so the builder reads the current text, flag
        // and imageCodeBean whenever it is called rather than the values at this point.
        ValidationBinder.bindRule(this::buildPhoneValidator, "请输入正确的手机号码", true, mEtPhone);
        ValidationBinder.bindRule(this::buildImgCodeValidator, "请输入正确的图形验证码", true, mEtImgCode);
        ValidationBinder.bindRule(this::buildMsgCodeValidator, "请输入4-6位验证码", true, mEtMsgCode);
        ValidationBinder.bindRule(this::buildAgreementValidator, "请勾选用户注册协议", true, mCbAgree);
        // The login button is tied to all four inputs bound above, including the image code even
        // while that row is hidden.
        ValidationBinder.bindEnableState(mBtnLogin, mEtPhone, mEtImgCode, mEtMsgCode, mCbAgree);
    }

    private Validator buildPhoneValidator() {
        return TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE);
    }

    private Validator buildImgCodeValidator() {
        // When no image code is required, null is returned instead of a validator. Otherwise both
        // sides are upper-cased, so a typed "ab3d" matches a code of "AB3D"; if no image has
        // arrived yet, the expected value is null.
        if (imgCodeRequired[0]) {
            return EqualsValidator.create(mEtImgCode.getText().toString().trim().toUpperCase(), imageCodeBean == null ? null : imageCodeBean.getRandomCode().toUpperCase());
        }
        return null;
    }

    private Validator buildMsgCodeValidator() {
        // Accepts 4 to 6 characters, matching the message bound in onCreate.
        return LengthValidator.create(mEtMsgCode, true, 4, 6);
    }


    private Validator buildAgreementValidator() {
        // Passes only while the agreement box is ticked.
        return EqualsValidator.create(mCbAgree.isChecked(), true);
    }

    @OnClick({R.id.tv_userRegister, R.id.btn_getMsgCode, R.id.btn_login, R.id.btn_codeLogin,
            R.id.iv_code, R.id.btn_register_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userRegister:
                eventTracker.trackEvent(this, TrackingEvent.CODE_LOGIN_NWE_USER_REGISTER);
                startActivity(RegisterActivity.class);
                break;
            case R.id.btn_getMsgCode:
                // The phone must be a valid mobile number before any code is requested; otherwise
                // an error toast is shown and nothing is sent.
                boolean invalid = !TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE).isValid();
                if (invalid) {
                    getToaster().showError("请先输入正确的手机号");
                    return;
                }
                // With an image code required, the image-code input is checked first and
                // sendMsgCode runs as the follow-up action; otherwise fetchLoginCodeNum gets the
                // normalized phone, e.g. " 138 0013 8000" becomes "13800138000".
                if (imgCodeRequired[0]) {
                    ValidationRunner.run(this::checkImgCodeInput, this::sendMsgCode);
                } else {
                    mvpPresenter.fetchLoginCodeNum(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
                }
                break;
            case R.id.btn_login:
                startLogin();
                break;
            case R.id.btn_codeLogin:
                eventTracker.trackEvent(this, TrackingEvent.CODE_LOGIN_PASSWORD_LOGIN);
                startActivity(new Intent(MsgCodeLoginActivity.this, PassWordLoginActivity.class));
                break;
            case R.id.iv_code:
                // Tapping the image requests a new image code for the current phone.
                mvpPresenter.requestImageCode(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
                break;
            case R.id.btn_register_protocol:
                startActivity(BrowserActivity.createIntent(this, "注册协议",
                        "http://agreements.example/contract.html"));
                break;
        }
    }

    /**
     * 校验图形验证码
     */
    private void checkImgCodeInput() throws Exception {
        // Requires a non-empty image code, then applies the rule bound in onCreate, which compares
        // it with imageCodeBean.
        RequiredValidator.create(mEtImgCode, true).validate("请输入图形验证码");
        ValidationBinder.validateViews(mEtImgCode);
    }

    /**
     * 发送短信验证码
     */
    private void sendMsgCode(Boolean done) throws Exception {
        // Spaces are stripped after trimming, so the presenter receives the number without any
        // spaces.
        String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        mvpPresenter.sendCode(phone);
    }


    /**
     * Runs on the main thread for the event posted by onLoginSuccess in either login screen,
     * closing this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPageHandler(LoginSucceededEvent msg) {
        finish();
    }

    /**
     * 校验条件是否可以登录
     */
    private void startLogin() {
        // checkLoginInputs is the check and doLogin the action handed to ValidationRunner.
        ValidationRunner.run(this::checkLoginInputs, this::doLogin);
    }

    private void checkLoginInputs() throws Exception {
        RequiredValidator.create(mEtPhone, true).validate("请输入手机号");
        ValidationBinder.validateViews(mEtPhone);
        // The image-code checks are skipped unless the presenter has marked the image code as
        // required.
        if (imgCodeRequired[0]) {
            RequiredValidator.create(mEtImgCode, true).validate("请输入图形验证码");
            ValidationBinder.validateViews(mEtImgCode);
        }
        RequiredValidator.create(mEtMsgCode, true).validate("请输入验证码");
        ValidationBinder.validateViews(mEtMsgCode);
        // The agreement box has no required check; only its bound rule is applied.
        ValidationBinder.validateViews(mCbAgree);
    }

    private void doLogin(Boolean done) throws Exception {
        eventTracker.trackEvent(this, TrackingEvent.CODE_LOGIN_LOGIN_RIGHTNOW);
        String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        // The SMS code is only trimmed; unlike the phone, inner spaces are kept.
        String code = mEtMsgCode.getText().toString().trim();
        mvpPresenter.login(phone, code);
    }

    @Override
    public void onCodeSent() {
        getToaster().showSuccess("获取验证码成功");
        // Starts the countdown on the get-code button after a successful send.
        CountDownHelper.startCountDown(mBtnGetMsgCode, this);
    }

    @Override
    public void showImageCodeRequired(boolean required) {
        // When required, the image-code row is shown and an image is requested; the SMS code is
        // then sent through the get-code click once the image code passes. When not required, the
        // SMS code is sent straight away.
        if (required) {
            imgCodeRequired[0] = true;
            mRlImgCode.setVisibility(View.VISIBLE);
            mvpPresenter.requestImageCode(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
        } else {
            imgCodeRequired[0] = false;
            // 直接发送验证码
            mvpPresenter.sendCode(mEtPhone.getText().toString().trim().replaceAll(" ", ""));
        }
    }

    @Override
    public void showImageCode(ImageCodeBean imageCodeBean) {
        this.imageCodeBean = imageCodeBean;
        // The image arrives as Base64 text in getRandomImgUrl; if the bytes do not decode to a
        // bitmap, the previous image stays, while imageCodeBean has already been replaced.
        byte[] bytes = Base64.decode(imageCodeBean.getRandomImgUrl(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            mIvCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        // Saves the icon and phone; the phone is used to prefill both login screens next time.
        SharedPrefs.getInstance().putString("userHeader", userBean.getIcon());
        SharedPrefs.getInstance().putString("phoneNo", userBean.getPhoneno());
        getToaster().showSuccess("登录成功");
        // LoginManager is notified before the event that finishes this screen is posted.
        LoginManager.getInstance().postLoginSuccess(userBean);
        EventBus.getDefault().post(new LoginSucceededEvent());
    }

    @Override
    public void onLoginFailed() {
        // 需要获取图形验证码
        String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        // A failed login requests a new image code and clears both code inputs; imgCodeRequired is
        // not changed here, so the image-code row's visibility and checks stay as they were.
        mvpPresenter.requestImageCode(phone);
        mEtImgCode.setText("");
        mEtMsgCode.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
