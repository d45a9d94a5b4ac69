/*
 * Drives the password login screen: a phone number, prefilled from the launching intent or the
 * last saved login, and a password are validated and passed to the presenter. While the user edits
 * the phone, each new valid number is checked with the presenter, whose callbacks set or clear the
 * hint under the field. A successful login saves profile details, notifies LoginManager and posts
 * LoginSucceededEvent, which this screen also receives to finish itself. Each call to finish, and
 * the title-bar back button, posts LoginPageClosedEvent.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.SimpleTextWatcher;
import com.cylero.framework.common.utils.annotation.IntentExtra;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.framework.common.utils.validation.RequiredValidator;
import com.cylero.framework.common.utils.validation.TextValidator;
import com.cylero.framework.common.utils.validation.ValidationRunner;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.resp.UserCheckBean;
import com.cylero.mjb.app.model.LoginSucceededEvent;
import com.cylero.mjb.app.model.LoginPageClosedEvent;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.PwdLoginContract;
import com.cylero.mjb.app.validation.InputValidators;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.mjb.utils.analytics.EventTracker;
import com.cylero.zhwallet.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 登录
 */

public class PassWordLoginActivity extends BaseActivity<PwdLoginContract.Presenter> implements PwdLoginContract.View {
    protected EventTracker eventTracker;
    @BindView(R.id.iv_passwordHeader)
    ImageView mIvPasswordHeader;
    @BindView(R.id.tv_userRegister)
    TextView mTvUserRegister;
    @BindView(R.id.et_phone)
    MultiFunctionEditText mEtPhone;
    @BindView(R.id.et_pwd)
    MultiFunctionEditText mEtPwd;
    @BindView(R.id.btn_forgetPwd)
    TextView mBtnForgetPwd;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.btn_msgLogin)
    TextView mBtnMsgLogin;

    /**
     * Filled from the "phoneNumber" extra set by newIntent; when present, it takes precedence over
     * the saved phone.
     */
    @IntentExtra(key = "phoneNumber")
    String phoneNumber;

    /**
     * Last valid phone sent to checkUser; because it starts empty, the first valid number always
     * triggers a check.
     */
    private String lastPhoneText = "";

    @Override
    protected void inject() {
        AppComponent.create().injectPassWordLoginActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_pass_word_login);
    }

    /**
     * Pass the number to prefill; null or empty falls back to the saved phone in onCreate.
     */
    public static Intent newIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(context, PassWordLoginActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setBackButtonEnable(true);
        // Title-bar back clicks go to onBackClicked.
        getTitleBar().setBackButtonClickListener(view -> onBackClicked(view));
        getTitleBar().setDividerVisible(false);
        getTitleBar().setTitle("");
        mTvUserRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvUserRegister.getPaint().setAntiAlias(true);//抗锯齿
        EventBus.getDefault().register(this);
        // The saved phone is used only when there is no intent number, so an extra of
        // "13800138000" wins over any stored value.
        if (TextUtils.isEmpty(phoneNumber)) {
            if (!TextUtils.isEmpty(SharedPrefs.getInstance().getString("phoneNo"))) {
                mEtPhone.setText(SharedPrefs.getInstance().getString("phoneNo"));
            }
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            mEtPhone.setText(phoneNumber);
        }

        // The watcher is added after prefilling, so setting the initial text does not trigger
        // checkUser; only later edits and onNewIntent do.
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Invalid numbers show the format hint and stop here, so checkUser never sees a
                // partial number.
                boolean invalid = !TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE).isValid();
                if (invalid) {
                    mEtPhone.setTips("请输入正确的手机号码");
                    return;
                } else {
                    mEtPhone.setTips(null);
                }
                String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
                // Skips repeat checks: deleting and retyping the last digit of an already checked
                // number yields the same string and sends nothing new.
                if (!phone.equals(lastPhoneText)) {
                    lastPhoneText = phone;
                    mvpPresenter.checkUser(phone);
                }
            }
        });

        // The password rule comes from InputValidators; its message asks for 6-16 digits plus
        // letters.
        ValidationBinder.bindRule(this::buildPwdValidator, "请输入6-16位数字+字母", true, mEtPwd);
        // The login button is tied to the phone and password fields.
        ValidationBinder.bindEnableState(mBtnLogin, mEtPhone, mEtPwd);
    }

    private void onBackClicked(View view) {
        // Opens MainActivity and announces the page closing, without finishing this screen here.
        startActivity(MainActivity.class);
        EventBus.getDefault().post(new LoginPageClosedEvent());
    }

    private Validator buildPwdValidator() {
        return InputValidators.passwordRule(mEtPwd, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty extra replaces the text; the phoneNumber field itself keeps the value
        // it had at creation.
        String phoneNumber = intent.getStringExtra("phoneNumber");
        if (!TextUtils.isEmpty(phoneNumber)) {
            mEtPhone.setText(phoneNumber);
        }
    }

    @OnClick({R.id.btn_forgetPwd, R.id.btn_login, R.id.btn_msgLogin, R.id.tv_userRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forgetPwd:
                startActivity(FindPwdActivity.createIntent(this));
                break;
            case R.id.btn_login:
                startLogin();
                break;
            case R.id.btn_msgLogin:
                eventTracker.trackEvent(this, TrackingEvent.LOGIN_CODE_LOGIN);
                startActivity(MsgCodeLoginActivity.newIntent(this));
                break;
            case R.id.tv_userRegister:
                eventTracker.trackEvent(this, TrackingEvent.LOGIN_NWE_USER_REGISTER);
                startActivity(RegisterActivity.class);
                break;
        }
    }

    private void startLogin() {
        ValidationRunner.run(this::checkLoginInputs, this::doLogin);
    }

    /**
     * Checks run in order: phone present, phone in mobile format, password present, then the bound
     * password rule.
     */
    private void checkLoginInputs() throws Exception {
        RequiredValidator.create(mEtPhone, true).validate("请输入手机号");
        TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE).validate("请输入正确的手机号码");
        RequiredValidator.create(mEtPwd, true).validate("请设置登录密码");
        ValidationBinder.validateViews(mEtPwd);
    }

    private void doLogin(Boolean done) throws Exception {
        eventTracker.trackEvent(this, TrackingEvent.LOGIN_LOGIN);
        String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        // Only the password's ends are trimmed; the phone also loses its inner spaces.
        String pwd = mEtPwd.getText().toString().trim();
        mvpPresenter.login(phone, pwd);
    }

    @Override
    public void showUserCheck(UserCheckBean checkBean) {
        // Any user-check response clears the hint; onUserNotFound is the callback that sets the
        // not-registered hint.
        mEtPhone.setTips(null);
    }

    @Override
    public void onUserNotFound() {
        mEtPhone.setTips("账号还未注册，请先注册");
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        // Same saving and notification steps as the SMS login screen, so either screen prefills
        // the phone for the next login.
        SharedPrefs.getInstance().putString("userHeader", userBean.getIcon());
        SharedPrefs.getInstance().putString("phoneNo", userBean.getPhoneno());
        getToaster().showSuccess("登录成功");
        LoginManager.getInstance().postLoginSuccess(userBean);
        EventBus.getDefault().post(new LoginSucceededEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPageHandler(LoginSucceededEvent msg) {
        finish();
    }

    @Override
    public void finish() {
        // Posted before super.finish(), so a login success that closes this screen also announces
        // LoginPageClosedEvent.
        EventBus.getDefault().post(new LoginPageClosedEvent());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
