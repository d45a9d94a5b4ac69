/*
 * Wires a PassWordLoginActivity to its inflated layout. The constructor looks up each required
 * view in source, casts it into the activity's fields, and attaches a debouncing click listener to
 * the register, login, forgot-password and message-login views, each forwarding to the activity's
 * single onViewClicked handler. Those four clickable views are also kept in private fields so that
 * unbind can later detach their listeners. The constructor runs once after the layout exists, and
 * unbind may be called only once; a second call throws.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

public class PassWordLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a repeated unbind is detected.
     */
    private PassWordLoginActivity target;

    /**
     * Clickable views are stored here as well as on the activity, so unbind can still remove their
     * listeners after it has cleared the activity's fields.
     */
    private View viewUserRegister;

    private View viewLogin;

    private View viewForgetPwd;

    private View viewMsgLogin;

    public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method names in its message when the id
        // is absent from source, so a layout that drops this view breaks at bind time rather than
        // on first use.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_userRegister, "field 'mTvUserRegister' and method 'onViewClicked'");
        target.mTvUserRegister = butterknife.internal.Utils.castView(view, R.id.tv_userRegister, "field 'mTvUserRegister'", TextView.class);
        viewUserRegister = view;
        // The debouncing listener ignores taps that arrive too soon after a previous one, so a
        // double tap does not call onViewClicked twice; the activity tells the views apart by the
        // id of v.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The two input fields get no listener; findRequiredViewAsType finds and casts in one
        // step, failing if the view is not a MultiFunctionEditText.
        target.mEtPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MultiFunctionEditText.class);
        target.mEtPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", MultiFunctionEditText.class);

        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = butterknife.internal.Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_forgetPwd, "field 'mBtnForgetPwd' and method 'onViewClicked'");
        target.mBtnForgetPwd = butterknife.internal.Utils.castView(view, R.id.btn_forgetPwd, "field 'mBtnForgetPwd'", TextView.class);
        viewForgetPwd = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_msgLogin, "field 'mBtnMsgLogin' and method 'onViewClicked'");
        target.mBtnMsgLogin = butterknife.internal.Utils.castView(view, R.id.btn_msgLogin, "field 'mBtnMsgLogin'", TextView.class);
        viewMsgLogin = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mIvPasswordHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_passwordHeader, "field 'mIvPasswordHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        PassWordLoginActivity target = this.target;
        // Copying target into a local and nulling the field first makes any second unbind throw
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUserRegister = null;
        target.mEtPhone = null;
        target.mEtPwd = null;
        target.mBtnLogin = null;
        target.mBtnForgetPwd = null;
        target.mBtnMsgLogin = null;
        target.mIvPasswordHeader = null;

        // Listeners are removed before the references are dropped, so later taps on these views
        // cannot reach the unbound activity.
        viewUserRegister.setOnClickListener(null);
        viewUserRegister = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
        viewMsgLogin.setOnClickListener(null);
        viewMsgLogin = null;
    }
}
