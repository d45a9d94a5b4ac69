/*
 * First step of password recovery: the user proves a phone number with an SMS code before moving
 * on to SetPwdActivity. Asking for a code first asks the presenter whether an image code is
 * needed. The answer comes back in setImageCodeRequired, which either shows and loads the image
 * code or sends the SMS at once, and the flag it sets makes later taps check the image code first.
 * Confirm validates the phone and code and asks the presenter to verify them. On success it opens
 * the next screen with both values and closes this one, while resetInputs reloads the image and
 * clears both codes.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.utils.validation.EqualsValidator;
import com.cylero.framework.common.utils.validation.TextValidator;
import com.cylero.framework.common.utils.validation.LengthValidator;
import com.cylero.framework.common.utils.validation.RequiredValidator;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.utils.validation.ValidationRunner;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.app.calculator.FindPwdContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.util.CountDownHelper;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.zhwallet.R;

public class FindPwdActivity extends BaseActivity<FindPwdContract.Presenter> implements FindPwdContract.View {

    @BindView(R.id.et_phone)
    MultiFunctionEditText mEtPhone;
    @BindView(R.id.et_msgCode)
    MultiFunctionEditText mEtMsgCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.btn_getMsgCode)
    TextView mBtnGetMsgCode;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.et_imgCode)
    MultiFunctionEditText mEtImgCode;
    @BindView(R.id.rl_imgCode)
    RelativeLayout mRlImgCode;

    /**
     * One-element array holding whether an image code must be entered. It starts false and is
     * changed only in setImageCodeRequired.
     */
    private boolean[] imageCodeRequired = new boolean[1];
    /**
     * The latest image code from the presenter; the typed text is compared with its random code.
     */
    private ImageCodeBean imageCode;


    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, FindPwdActivity.class);
    }

    @Override
    protected void inject() {
        AppComponent.create().injectFindPwdActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_find_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setBackButtonEnable(false);
        getTitleBar().setTitle("");

        // The rules are passed in as method references, not as built validators.
        // imageCodeValidator in particular returns something different once the flag or the image
        // code changes.
        ValidationBinder.bindRule(this::phoneValidator, "请输入正确的手机号码", true, mEtPhone);
        ValidationBinder.bindRule(this::imageCodeValidator, "请输入正确的图形验证码", true, mEtImgCode);
        ValidationBinder.bindRule(this::messageCodeValidator, "请输入4-6位验证码", true, mEtMsgCode);
        // Ties the confirm button's enabled state to these three fields.
        ValidationBinder.bindEnableState(mBtnConfirm, mEtPhone, mEtImgCode, mEtMsgCode);
    }

    private Validator phoneValidator() {
        return TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE);
    }

    private Validator imageCodeValidator() {
        if(imageCodeRequired[0]) {
            // Both sides are upper-cased, so the match ignores case: typed 'ab3d' matches 'AB3D'.
            return EqualsValidator.create(mEtImgCode.getText().toString().trim().toUpperCase(), new String[]{imageCode == null ? null : imageCode.getRandomCode().toUpperCase()});
        } else {
            return null;
        }
    }

    private Validator messageCodeValidator() {
        return LengthValidator.create(mEtMsgCode, true, 4, 6);
    }

    @OnClick({R.id.iv_code, R.id.btn_getMsgCode, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                // Strips spaces anywhere in the number, so '123 4567' is sent as '1234567'; every
                // phone read in this class does the same.
                String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
                mvpPresenter.loadImageCode(phone);
                break;
            case R.id.btn_getMsgCode:
                // The phone number must pass before anything goes to the presenter; otherwise only
                // an error toast is shown.
                if(!TextValidator.create(mEtPhone, true, TextValidator.ValidateMode.MODE_MOBILE).isValid()) {
                    getToaster().showError("请先输入正确的手机号");
                } else {
                    if(imageCodeRequired[0]) {
                        // Once the image code is required, its field is checked before
                        // requestMessageCode asks for the SMS.
                        ValidationRunner.run(this::checkImageCode, this::requestMessageCode);
                    } else {
                        String mobile = mEtPhone.getText().toString().trim().replaceAll(" ", "");
                        // While the flag is still false, the presenter is asked first. Its answer
                        // arrives in setImageCodeRequired, which carries the flow on.
                        mvpPresenter.checkImageCodeRequired(mobile);
                    }
                }
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    private void checkImageCode() throws Exception {
        // An empty field fails with its own message before the field's bound rule is checked.
        RequiredValidator.create(mEtImgCode, true).validate("请输入图形验证码");
        ValidationBinder.validateViews(mEtImgCode);
    }

    private void requestMessageCode(Boolean passed) throws Exception {
        String mobile = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        mvpPresenter.sendSmsCode(mobile);
    }

    private void submit() {
        ValidationRunner.run(this::checkPhoneAndCode, this::verifyPhoneAndCode);
    }

    /**
     * Checks only the phone and the SMS code; the image code plays no part in confirming.
     */
    private void checkPhoneAndCode() throws Exception {
        RequiredValidator.create(mEtPhone, true).validate("请输入手机号");
        ValidationBinder.validateViews(mEtPhone);
        RequiredValidator.create(mEtMsgCode, true).validate("请输入验证码");
        ValidationBinder.validateViews(mEtMsgCode);
    }

    private void verifyPhoneAndCode(Boolean passed) throws Exception {
        String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        String msgCode = mEtMsgCode.getText().toString().trim();
        mvpPresenter.validatePhoneCode(phone, msgCode);
    }

    @Override
    public void setImageCodeRequired(boolean isRequire) {
        if(isRequire) {
            imageCodeRequired[0] = true;
            mRlImgCode.setVisibility(View.VISIBLE);
            String mobile = mEtPhone.getText().toString().trim().replaceAll(" ", "");
            // Showing the row also fetches the first image for this phone.
            mvpPresenter.loadImageCode(mobile);
        } else {
            imageCodeRequired[0] = false;
            String mobile = mEtPhone.getText().toString().trim().replaceAll(" ", "");
            // No image code is needed, so the SMS goes out straight away.
            mvpPresenter.sendSmsCode(mobile);
        }
    }

    @Override
    public void showImageCode(ImageCodeBean imageCode) {
        this.imageCode = imageCode;
        // getRandomImgUrl holds Base64 image bytes. If they do not decode to a bitmap, the
        // previous image stays.
        final byte[] bitmapArray = Base64.decode(imageCode.getRandomImgUrl(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        if(bitmap != null) {
            mIvCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onMsgCodeSent() {
        getToaster().showSuccess("获取验证码成功");
        // The countdown runs on the get-code button itself.
        CountDownHelper.startCountDown(mBtnGetMsgCode, this);
    }

    @Override
    public void onVerifySuccess() {
        startActivity(SetPwdActivity.createIntent(this,
                mEtPhone.getText().toString().trim().replaceAll(" ", ""),
                mEtMsgCode.getText().toString().trim()));
        finish();
    }

    @Override
    public void resetInputs() {
        String phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
        mvpPresenter.loadImageCode(phone);
        mEtImgCode.setText("");
        mEtMsgCode.setText("");
    }
}
