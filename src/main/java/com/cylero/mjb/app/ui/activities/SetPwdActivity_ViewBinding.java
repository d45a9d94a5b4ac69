/*
 * Butter Knife view binding for SetPwdActivity. The constructor looks up both password fields and
 * the submit button, then routes debounced submit clicks to onViewClicked. unbind() clears those
 * fields and the listener, and throws if the bindings were already cleared.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

/**
 * 设置密码 忘记密码
 */
public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Kept so that unbind can detach the click listener from this exact view.
   */
  private View submitView;

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", MultiFunctionEditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'mEtNewPwd'", MultiFunctionEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // Guards against a second unbind; target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtNewPwd = null;
    target.mBtnSubmit = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
