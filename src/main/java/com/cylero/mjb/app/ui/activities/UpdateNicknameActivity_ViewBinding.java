/*
 * Butter Knife view binding for UpdateNicknameActivity. It binds only the nickname field; the
 * complete button is created by the activity itself. unbind() clears that field and throws if it
 * is called again.
 */
package com.cylero.mjb.app.ui.activities;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

public class UpdateNicknameActivity_ViewBinding implements Unbinder {
  private UpdateNicknameActivity target;

  public UpdateNicknameActivity_ViewBinding(UpdateNicknameActivity target, View source) {
    this.target = target;

    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    UpdateNicknameActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNickname = null;
  }
}
