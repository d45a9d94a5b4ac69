/*
 * Binds BusinessCalculatorFragment's views for ButterKnife. The constructor looks up each id in
 * source and stores the view into the fragment's package-private fields. For the four clickable
 * ids it also attaches a debouncing listener that forwards to onViewClicked. Those four views are
 * kept in this object's own fields so that unbind can detach their listeners. unbind clears the
 * fragment fields and works once; a second call throws IllegalStateException.
 */
package com.cylero.mjb.app.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

public class BusinessCalculatorFragment_ViewBinding implements Unbinder {
  private BusinessCalculatorFragment target;

  private View borrowTermsView;

  private View calculateView;

  private View selectRateView;

  private View repayTypeView;

  public BusinessCalculatorFragment_ViewBinding(final BusinessCalculatorFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // MultiFunctionEditText. The quoted text names the field in that error.
    target.edtBorrowPrice = Utils.findRequiredViewAsType(source, R.id.edt_borrow_price, "field 'edtBorrowPrice'", MultiFunctionEditText.class);
    // For views that are both fields and click targets, the view is looked up once and cast
    // separately, so the same reference serves the field, the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.tv_borrow_terms, "field 'tvBorrowTerms' and method 'onViewClicked'");
    target.tvBorrowTerms = Utils.castView(view, R.id.tv_borrow_terms, "field 'tvBorrowTerms'", MultiFunctionEditText.class);
    borrowTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repay_type, "field 'tvRepayType' and method 'onViewClicked'");
    target.tvRepayType = Utils.castView(view, R.id.tv_repay_type, "field 'tvRepayType'", MultiFunctionEditText.class);
    repayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_rate, "field 'tvSelectRate' and method 'onViewClicked'");
    target.tvSelectRate = Utils.castView(view, R.id.tv_select_rate, "field 'tvSelectRate'", MultiFunctionEditText.class);
    selectRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRate = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'edtRate'", MultiFunctionEditText.class);
    // btn_calculate has no field in the fragment, so calculateView is the only reference kept to
    // it, and it exists only for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onViewClicked'");
    calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails the check above instead
    // of touching views that are already gone.
    this.target = null;

    target.edtBorrowPrice = null;
    target.tvBorrowTerms = null;
    target.tvRepayType = null;
    target.tvSelectRate = null;
    target.edtRate = null;

    // Each listener is detached because the anonymous listeners hold target, and leaving them on
    // the views would keep the fragment reachable after unbind.
    borrowTermsView.setOnClickListener(null);
    borrowTermsView = null;
    repayTypeView.setOnClickListener(null);
    repayTypeView = null;
    selectRateView.setOnClickListener(null);
    selectRateView = null;
    calculateView.setOnClickListener(null);
    calculateView = null;
  }
}
