/*
 * Connects MsgCodeLoginActivity to its layout: the constructor looks up each view by id inside
 * source, stores it in the activity's matching field, and routes clicks on six views to
 * onViewClicked. Clickable views are also kept in this object, so unbind can later detach their
 * listeners and clear every field. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

public class MsgCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private MsgCodeLoginActivity target;

  /**
   * References kept only so unbind can remove the click listeners set here.
   */
  private View viewTvUserRegister;

  private View viewIvCode;

  private View viewBtnGetMsgCode;

  private View viewBtnLogin;

  private View viewBtnCodeLogin;

  private View viewBtnRegisterProtocol;

  public MsgCodeLoginActivity_ViewBinding(final MsgCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The view is required: ButterKnife's Utils throws if the id is missing from source, and this
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_userRegister, "field 'mTvUserRegister' and method 'onViewClicked'");
    target.mTvUserRegister = Utils.castView(view, R.id.tv_userRegister, "field 'mTvUserRegister'", TextView.class);
    viewTvUserRegister = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself shortly after
    // the first, so rapid taps reach onViewClicked once; each listener passes the clicked view so
    // the activity's switch can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MultiFunctionEditText.class);
    target.mEtImgCode = Utils.findRequiredViewAsType(source, R.id.et_imgCode, "field 'mEtImgCode'", MultiFunctionEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    viewIvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlImgCode = Utils.findRequiredViewAsType(source, R.id.rl_imgCode, "field 'mRlImgCode'", RelativeLayout.class);
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msgCode, "field 'mEtMsgCode'", MultiFunctionEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getMsgCode, "field 'mBtnGetMsgCode' and method 'onViewClicked'");
    target.mBtnGetMsgCode = Utils.castView(view, R.id.btn_getMsgCode, "field 'mBtnGetMsgCode'", TextView.class);
    viewBtnGetMsgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_codeLogin, "field 'mBtnCodeLogin' and method 'onViewClicked'");
    target.mBtnCodeLogin = Utils.castView(view, R.id.btn_codeLogin, "field 'mBtnCodeLogin'", TextView.class);
    viewBtnCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    target.mIvCodeLoginHeader = Utils.findRequiredViewAsType(source, R.id.iv_codeLogin_header, "field 'mIvCodeLoginHeader'", ImageView.class);
    // The protocol link has no field in the activity; only its click is bound, so it is held only
    // through viewBtnRegisterProtocol.
    view = Utils.findRequiredView(source, R.id.btn_register_protocol, "method 'onViewClicked'");
    viewBtnRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgCodeLoginActivity target = this.target;
    // A second unbind fails instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds the views after unbinding.
    target.mTvUserRegister = null;
    target.mEtPhone = null;
    target.mEtImgCode = null;
    target.mIvCode = null;
    target.mRlImgCode = null;
    target.mEtMsgCode = null;
    target.mBtnGetMsgCode = null;
    target.mBtnLogin = null;
    target.mBtnCodeLogin = null;
    target.mCbAgree = null;
    target.mIvCodeLoginHeader = null;

    // Listeners are removed before the references are cleared, so the views stop calling back into
    // the activity.
    viewTvUserRegister.setOnClickListener(null);
    viewTvUserRegister = null;
    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewBtnGetMsgCode.setOnClickListener(null);
    viewBtnGetMsgCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnCodeLogin.setOnClickListener(null);
    viewBtnCodeLogin = null;
    viewBtnRegisterProtocol.setOnClickListener(null);
    viewBtnRegisterProtocol = null;
  }
}
