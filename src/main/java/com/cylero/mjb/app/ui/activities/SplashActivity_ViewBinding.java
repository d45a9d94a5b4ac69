/*
 * Butter Knife view binding for SplashActivity. It binds the jump button to tvJump and forwards
 * its debounced clicks, together with the clicked view, to onClick. unbind() clears the field and
 * the listener, and throws on a repeated call.
 */
package com.cylero.mjb.app.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so that unbind can remove the listener from the jump button.
   */
  private View jumpView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.btn_jump, "field 'tvJump'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClick chooses its action by switching on that
        // view's id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a later unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.tvJump = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
