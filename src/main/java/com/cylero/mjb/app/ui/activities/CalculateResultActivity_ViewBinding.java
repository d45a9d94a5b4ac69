/*
 * Wires CalculateResultActivity to its layout. The constructor looks up each view by id in source,
 * casts it and stores it in the activity's fields. It also attaches debounced click listeners that
 * all forward to onViewClicked. unbind undoes this and may run only once per instance.
 */
package com.cylero.mjb.app.ui.activities;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

public class CalculateResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks this binding as already released.
   */
  private CalculateResultActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View btnViewDetailView;

  private View btnCloseDetailView;

  private View btnReturnView;

  public CalculateResultActivity_ViewBinding(final CalculateResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvTotalRepay = Utils.findRequiredViewAsType(source, R.id.tv_total_repay, "field 'tvTotalRepay'", AppCompatTextView.class);
    target.tvTotalAccrual = Utils.findRequiredViewAsType(source, R.id.tv_total_accrual, "field 'tvTotalAccrual'", AppCompatTextView.class);
    target.tvLabelMonthRepay = Utils.findRequiredViewAsType(source, R.id.tv_label_month_repay, "field 'tvLabelMonthRepay'", AppCompatTextView.class);
    target.tvRepayMonth = Utils.findRequiredViewAsType(source, R.id.tv_repay_month, "field 'tvRepayMonth'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_detail, "field 'btnViewDetail' and method 'onViewClicked'");
    target.btnViewDetail = Utils.castView(view, R.id.btn_view_detail, "field 'btnViewDetail'", FrameLayout.class);
    btnViewDetailView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_detail, "field 'btnCloseDetail' and method 'onViewClicked'");
    target.btnCloseDetail = Utils.castView(view, R.id.btn_close_detail, "field 'btnCloseDetail'", FrameLayout.class);
    btnCloseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRepayList = Utils.findRequiredViewAsType(source, R.id.v_repay_list, "field 'vRepayList'", LinearLayoutCompat.class);
    // btn_return has no field in the activity; only its listener is set, and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    btnReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalculateResultActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalRepay = null;
    target.tvTotalAccrual = null;
    target.tvLabelMonthRepay = null;
    target.tvRepayMonth = null;
    target.btnViewDetail = null;
    target.rvList = null;
    target.btnCloseDetail = null;
    target.vRepayList = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that point back at the activity.
    btnViewDetailView.setOnClickListener(null);
    btnViewDetailView = null;
    btnCloseDetailView.setOnClickListener(null);
    btnCloseDetailView = null;
    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
  }
}
