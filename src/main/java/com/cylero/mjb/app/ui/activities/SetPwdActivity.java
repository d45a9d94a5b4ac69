/*
 * Last step of the forgot-password flow. It receives the phone number and SMS code as extras, and
 * the user enters a password twice. On submit, ValidationRunner runs validateInputs and then
 * resetPassword, which sends the phone, the code and the trimmed password to the presenter's
 * forgetPassword. The presenter reports success through onPasswordReset.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.utils.annotation.IntentExtra;
import com.cylero.framework.common.utils.validation.EqualsValidator;
import com.cylero.framework.common.utils.validation.RequiredValidator;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.utils.validation.ValidationRunner;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.mjb.app.calculator.ForgetPasswordContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.validation.InputValidators;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.zhwallet.R;

/**
 * 设置密码 忘记密码
 */
public class SetPwdActivity extends BaseActivity<ForgetPasswordContract.Presenter>
        implements ForgetPasswordContract.View {


    @BindView(R.id.et_pwd)
    MultiFunctionEditText mEtPwd;
    @BindView(R.id.et_newPwd)
    MultiFunctionEditText mEtNewPwd;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @IntentExtra(key = "phone")
    String phone;
    @IntentExtra(key = "msgCode")
    String msgCode;

    public static Intent createIntent(Context context, String phone, String msgCode) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("msgCode", msgCode);

        intent.putExtra("phone", phone);
        return intent;
    }


    @Override
    protected void inject() {
        AppComponent.getInstance().injectSetPwdActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_set_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is blank and the back button is disabled, so the title bar offers no way back
        // to the code-entry step.
        getTitleBar().setTitle("");
        getTitleBar().setBackButtonEnable(false);
        ValidationBinder.bindRule(this::pwdValidator, "请设置6-16位数字+字母", true, mEtPwd);
        ValidationBinder.bindRule(this::newPwdValidator, "请设置6-16位数字+字母", true, mEtNewPwd);
        // The submit button's enabled state depends on both password fields together.
        ValidationBinder.bindEnableState(mBtnSubmit, mEtPwd, mEtNewPwd);
    }



    private Validator pwdValidator(){
        return InputValidators.passwordRule(mEtPwd, true);
    }

    private Validator newPwdValidator(){
        return InputValidators.passwordRule(mEtNewPwd, true);
    }

    /**
     * Validation and submission are handed to ValidationRunner as two separate steps instead of
     * being called directly.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        ValidationRunner.run(this::validateInputs, this::resetPassword);
    }

    /**
     * The checks run in this order: first field required, its rule, second field required, its
     * rule, then equality. If any validate call throws, the checks after it do not run.
     */
    private void validateInputs() throws Exception {
        RequiredValidator.create(mEtPwd, true)
                .validate("请设置登录密码");

        ValidationBinder.validateViews(mEtPwd);

        RequiredValidator.create(mEtNewPwd, true)
                .validate("请输入确认登录密码");

        ValidationBinder.validateViews(mEtNewPwd);
        // Trimmed values are compared, so surrounding spaces do not cause a mismatch.
        EqualsValidator.create(mEtPwd.getText().toString().trim(),
                mEtNewPwd.getText().toString().trim()).validate("两次输入密码不一致");
    }

    private void resetPassword(Boolean passed) throws Exception {

        // The confirm field's trimmed value is sent; once the equality check has passed, it is the
        // same as the first field's value.
        mvpPresenter.forgetPassword(phone,msgCode,mEtNewPwd.getText().toString().trim());
    }

    /**
     * Called by the presenter once the reset has succeeded.
     */
    @Override
    public void onPasswordReset() {
        getToaster().showSuccess("重置密码成功");
        // Opens the password login screen and closes this one.
        startActivity(PassWordLoginActivity.class);
        finish();
    }
}
