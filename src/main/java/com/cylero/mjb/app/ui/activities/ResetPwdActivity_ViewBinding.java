/*
 * Butter Knife view binding for ResetPwdActivity. The constructor finds each required view by id,
 * casts it, and stores it in the activity's fields; it also wires a debounced click on the submit
 * button to onViewClicked. unbind() reverses this: it clears every field, detaches the listener,
 * and fails if it is called a second time.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.framework.common.widgets.TipsLayout;
import com.cylero.zhwallet.R;

/**
 * 重置密码
 */
public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private ResetPwdActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the submit button.
   */
  private View submitView;

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'mEtOldPwd'", MultiFunctionEditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'mEtNewPwd'", MultiFunctionEditText.class);
    // The raw View is looked up separately from the cast because the listener below is attached to
    // that same instance.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    submitView = view;
    // Butter Knife's debouncing listener filters out rapid repeated taps, so a double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvOldPwdTip = Utils.findRequiredViewAsType(source, R.id.iv_oldPwdTip, "field 'mIvOldPwdTip'", TextView.class);
    target.mIvNewPwdTip = Utils.findRequiredViewAsType(source, R.id.iv_newPwdTip, "field 'mIvNewPwdTip'", TextView.class);
    target.mIvNewConfirmPwdTip = Utils.findRequiredViewAsType(source, R.id.iv_newConfirmPwdTip, "field 'mIvNewConfirmPwdTip'", TextView.class);
    target.mEtNewConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_newConfirmPwd, "field 'mEtNewConfirmPwd'", MultiFunctionEditText.class);
    target.mTlConfirm = Utils.findRequiredViewAsType(source, R.id.tl_confirm, "field 'mTlConfirm'", TipsLayout.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second call to unbind throws an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mBtnSubmit = null;
    target.mIvOldPwdTip = null;
    target.mIvNewPwdTip = null;
    target.mIvNewConfirmPwdTip = null;
    target.mEtNewConfirmPwd = null;
    target.mTlConfirm = null;

    // Removing the listener drops the anonymous class, which still refers to the activity through
    // the captured target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
