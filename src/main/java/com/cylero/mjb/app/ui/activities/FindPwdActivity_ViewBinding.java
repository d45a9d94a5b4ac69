/*
 * Connects a FindPwdActivity to the views under a root view. Each required view is found by id,
 * cast to the expected widget type and stored in the activity's fields. The message-code button,
 * the confirm button and the code image also get click listeners that all forward to the single
 * onViewClicked method, which must tell them apart by the view it is passed. The view references
 * kept here exist only so that unbind can detach those listeners. unbind clears everything and may
 * run only once.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared, which is how a
     * second unbind is detected.
     */
    private FindPwdActivity target;

    private View getMsgCodeButton;
    private View confirmButton;
    private View imgCodeView;

    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MultiFunctionEditText.class);
        target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msgCode, "field 'mEtMsgCode'", MultiFunctionEditText.class);
        View view;
        // Looked up as a plain View first because the same reference is needed for both the typed
        // field and the listener. The description names both the field and the method, so a
        // missing id reports both.
        view = Utils.findRequiredView(source, R.id.btn_getMsgCode,
                "field 'mBtnGetMsgCode' and method 'onViewClicked'");
        target.mBtnGetMsgCode = Utils.castView(view, R.id.btn_getMsgCode,
                "field 'mBtnGetMsgCode'", TextView.class);
        getMsgCodeButton = view;
        // The debouncing listener drops extra taps that arrive in quick succession, so a double
        // tap does not call onViewClicked twice.
        getMsgCodeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmBtnView = Utils.findRequiredView(source, R.id.btn_confirm,
                "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(confirmBtnView, R.id.btn_confirm,
                "field 'mBtnConfirm'", TextView.class);
        confirmButton = confirmBtnView;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtImgCode = Utils.findRequiredViewAsType(source, R.id.et_imgCode,
                "field 'mEtImgCode'", MultiFunctionEditText.class);
        View imgCommView = Utils.findRequiredView(source, R.id.iv_code,
                "field 'mIvCode' and method 'onViewClicked'");
        target.mIvCode = Utils.castView(imgCommView, R.id.iv_code,
                "field 'mIvCode'", ImageView.class);
        imgCodeView = imgCommView;
        imgCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlImgCode = Utils.findRequiredViewAsType(source,
                R.id.rl_imgCode, "field 'mRlImgCode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        // Calling unbind a second time fails here instead of silently clearing fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtMsgCode = null;
        target.mBtnGetMsgCode = null;
        target.mBtnConfirm = null;
        target.mEtImgCode = null;
        target.mIvCode = null;
        target.mRlImgCode = null;

        // Listeners are removed because each anonymous listener captures target. Leaving them in
        // place would keep the activity reachable from its views.
        getMsgCodeButton.setOnClickListener(null);
        getMsgCodeButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        imgCodeView.setOnClickListener(null);
        imgCodeView = null;
    }
}
