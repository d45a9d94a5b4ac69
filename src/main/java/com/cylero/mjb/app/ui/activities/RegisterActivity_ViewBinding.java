/*
 * Binds a RegisterActivity to its layout. The constructor fills ten view fields on the activity
 * and attaches debounced click listeners to five views, the captcha image, get-code button,
 * confirm button, login link and agreement link, each forwarding to onViewClicked, which branches
 * on the clicked view's id. Those five views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields. Every lookup is required, so a layout missing
 * any of these ids fails at construction, and unbind works only once.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to reject a second call.
     */
    private RegisterActivity target;

    private View viewCode;

    private View viewGetMsgCode;

    private View viewConfirm;

    private View viewJumpLogin;

    private View viewRegisterProtocol;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are found and cast in one step; a wrong view type fails here
        // with the field name in the message.
        target.mTvPhoneTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'mTvPhoneTip'", TextView.class);
        target.mEtPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MultiFunctionEditText.class);
        target.mEtPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", MultiFunctionEditText.class);
        target.mEtImgCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_imgCode, "field 'mEtImgCode'", MultiFunctionEditText.class);

        // The captcha image is both a field and a click target, so it is found once, cast for the
        // field, and kept for unbind.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
        target.mIvCode = butterknife.internal.Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        viewCode = view;
        // Debounced, so a quick double tap does not reload the captcha twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRlImgCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_imgCode, "field 'mRlImgCode'", RelativeLayout.class);
        target.mEtMsgCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_msgCode, "field 'mEtMsgCode'", MultiFunctionEditText.class);

        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_getMsgCode, "field 'mBtnGetMsgCode' and method 'onViewClicked'");
        target.mBtnGetMsgCode = butterknife.internal.Utils.castView(view, R.id.btn_getMsgCode, "field 'mBtnGetMsgCode'", TextView.class);
        viewGetMsgCode = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = butterknife.internal.Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mCbAgree = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);

        // These two views are click targets only; the activity holds no field for them, so the
        // reference stored here is the only one unbind can use.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_jumpLogin, "method 'onViewClicked'");
        viewJumpLogin = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_register_protocol, "method 'onViewClicked'");
        viewRegisterProtocol = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Nulling target before clearing makes a repeated unbind throw IllegalStateException
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhoneTip = null;
        target.mEtPhone = null;
        target.mEtPwd = null;
        target.mEtImgCode = null;
        target.mIvCode = null;
        target.mRlImgCode = null;
        target.mEtMsgCode = null;
        target.mBtnGetMsgCode = null;
        target.mBtnConfirm = null;
        target.mCbAgree = null;

        // Listeners are cleared so taps after unbind no longer reach the activity.
        viewCode.setOnClickListener(null);
        viewCode = null;
        viewGetMsgCode.setOnClickListener(null);
        viewGetMsgCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewJumpLogin.setOnClickListener(null);
        viewJumpLogin = null;
        viewRegisterProtocol.setOnClickListener(null);
        viewRegisterProtocol = null;
    }
}
