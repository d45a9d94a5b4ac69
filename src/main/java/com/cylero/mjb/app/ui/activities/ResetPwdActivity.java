/*
 * Password screen that runs in one of two modes, chosen by the boolean "setPwd" extra. In the true
 * mode it shows three inputs (original, new, confirm), checks that new and confirm match, and
 * passes the phone and both passwords to the presenter's resetPassword. In the false mode it hides
 * the confirm row, uses the first two inputs as a password and its repeat, checks that they match,
 * and passes that one password to setFirstPassword. The presenter reports success through
 * onPasswordSubmitted, which logs the user out and closes the screen.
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
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.framework.common.widgets.TipsLayout;
import com.cylero.mjb.app.calculator.ResetPasswordContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.validation.InputValidators;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.zhwallet.R;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity<ResetPasswordContract.Presenter>
        implements ResetPasswordContract.View {


    @BindView(R.id.et_oldPwd)
    MultiFunctionEditText mEtOldPwd;
    @BindView(R.id.et_newPwd)
    MultiFunctionEditText mEtNewPwd;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.iv_oldPwdTip)
    TextView mIvOldPwdTip;
    @BindView(R.id.iv_newPwdTip)
    TextView mIvNewPwdTip;
    @BindView(R.id.iv_newConfirmPwdTip)
    TextView mIvNewConfirmPwdTip;
    @BindView(R.id.et_newConfirmPwd)
    MultiFunctionEditText mEtNewConfirmPwd;
    @BindView(R.id.tl_confirm)
    TipsLayout mTlConfirm;

    /**
     * True selects the three-field change flow and false selects the two-field first-time flow;
     * onCreate and onViewClicked both branch on this value.
     */
    @IntentExtra(key = "setPwd")
    boolean setPwd;
    @IntentExtra(key = "phone")
    String phone;

    public static Intent createIntent(Context context, String phone, boolean setPwd) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("setPwd", setPwd);

        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    protected void inject() {
        AppComponent.getInstance().injectResetPwdActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_reset_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle("重置密码");

        // Change mode: the first field holds the current password, the second holds the new one,
        // and the confirm row is shown for a third entry.
        if (setPwd) {
            mIvOldPwdTip.setText("原始密码");
            mEtOldPwd.setHint("请输入原始密码");

            mIvNewPwdTip.setText("新密码");
            mEtNewPwd.setHint("请设置新密码6-16数字加字母");
            mTlConfirm.setVisibility(View.VISIBLE);
        } else {
            mIvOldPwdTip.setText("设置密码");
            mEtOldPwd.setHint("请设置新密码6-16数字加字母");

            mIvNewPwdTip.setText("重复密码");
            mEtNewPwd.setHint("请再次输入密码");

            mTlConfirm.setVisibility(View.GONE);

        }
        // In change mode the original-password field gets no format rule, yet it still counts
        // toward enabling the submit button together with the two new-password fields.
        if (setPwd) {
            ValidationBinder.bindRule(this::newPwdValidator, "请输入6-16位数字+字母", true, mEtNewPwd);
            ValidationBinder.bindRule(this::newConfirmPwdValidator, "请输入6-16位数字+字母", true, mEtNewConfirmPwd);
            ValidationBinder.bindEnableState(mBtnSubmit, mEtOldPwd, mEtNewPwd, mEtNewConfirmPwd);
        } else {

            ValidationBinder.bindRule(this::oldPwdValidator, "请输入6-16位数字+字母", true, mEtOldPwd);
            ValidationBinder.bindRule(this::newPwdRuleValidator, "请输入6-16位数字+字母", true, mEtNewPwd);
            ValidationBinder.bindEnableState(mBtnSubmit, mEtOldPwd, mEtNewPwd);
        }
    }

    /**
     * Each of these methods returns the password rule for one field and is passed to bindRule as a
     * method reference.
     */
    private Validator newPwdValidator() {
        return InputValidators.passwordRule(mEtNewPwd, true);
    }

    private Validator newConfirmPwdValidator() {
        return InputValidators.passwordRule(mEtNewConfirmPwd, true);
    }

    private Validator oldPwdValidator() {
        return InputValidators.passwordRule(mEtOldPwd, true);
    }

    private Validator newPwdRuleValidator() {
        return InputValidators.passwordRule(mEtNewPwd, true);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (setPwd) {
            String oldPwd = mEtOldPwd.getText().toString().trim();
            String newPwd = mEtNewPwd.getText().toString().trim();
            String newConfirmPwd = mEtNewConfirmPwd.getText().toString().trim();
            // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as a match
            // and are submitted without the trailing space.
            if (!newConfirmPwd.equals(newPwd)) {
                getToaster().showWarning("新密码输入不一致");
                return;
            }

            // Only new and confirm are compared with each other; the original password goes to the
            // presenter unchecked against the new one.
            mvpPresenter.resetPassword(phone, oldPwd, newPwd);

        } else {
            String oldPwd = mEtOldPwd.getText().toString().trim();
            String newPwd = mEtNewPwd.getText().toString().trim();
            // In this mode the two fields are a password and its repeat, so they must be equal
            // before anything is sent.
            if (!oldPwd.equals(newPwd)) {
                getToaster().showWarning("两次密码输入不一致");
                return;
            }
            oldPwd = mEtOldPwd.getText().toString().trim();
            newPwd = mEtNewPwd.getText().toString().trim();
            // Only the password itself is sent; in this branch the phone extra is not used.
            mvpPresenter.setFirstPassword(newPwd);

        }
    }


    /**
     * Logging out before finish() means the user must sign in again with the new password, which
     * is what the success message tells them.
     */
    @Override
    public void onPasswordSubmitted() {
        getToaster().showSuccess("修改成功,请重新登录");
        LoginManager.getInstance().logout();
        finish();
    }
}
