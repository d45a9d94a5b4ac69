/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, assigns
 * the fragment's five view fields and gives eight clickable views a debouncing listener that
 * forwards to onViewClicked. The clickable views are kept in fields so that unbind can detach
 * their listeners later. unbind clears the fragment's fields and these references, and a second
 * call throws because target is already null.
 */
package com.cylero.mjb.app.ui.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held so unbind can remove listeners; the head image and logout views also back fragment
   * fields, while the other six only have listeners.
   */
  private View headImageView;

  private View logoutView;

  private View myCollectionView;

  private View resetPasswordView;

  private View myBillView;

  private View clearCacheView;

  private View viewProfileView;

  private View followGzhView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    headImageView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    // btnLogout is declared as a plain View, so no cast is needed, unlike ivHeadImage.
    target.btnLogout = view;
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
    target.billLayout = Utils.findRequiredViewAsType(source, R.id.bill_layout, "field 'billLayout'", LinearLayout.class);
    // From here on the views are bound only for clicks; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_my_collection, "method 'onViewClicked'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onViewClicked'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_bill, "method 'onViewClicked'");
    myBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_profile, "method 'onViewClicked'");
    viewProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_gzh, "method 'onViewClicked'");
    followGzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target doubles as the bound flag: it is nulled at once, so a repeated unbind fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImage = null;
    target.tvNickname = null;
    target.btnLogout = null;
    target.tvVersion = null;
    target.billLayout = null;

    // Removing each listener drops its reference to the fragment, so these views no longer call
    // into it after unbinding.
    headImageView.setOnClickListener(null);
    headImageView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    myBillView.setOnClickListener(null);
    myBillView = null;
    viewProfileView.setOnClickListener(null);
    viewProfileView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    followGzhView.setOnClickListener(null);
    followGzhView = null;
  }
}
