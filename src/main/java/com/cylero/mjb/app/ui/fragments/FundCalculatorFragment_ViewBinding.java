/*
 * Connects the fund-calculator layout to FundCalculatorFragment. It stores the five required views
 * in the fragment's fields and sends clicks on terms, repay type, rate selection and the calculate
 * button to onViewClicked. The clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once.
 */
package com.cylero.mjb.app.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

public class FundCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which treats a null as bindings already cleared.
   */
  private FundCalculatorFragment target;

  private View borrowTermsView;

  private View repayTypeView;

  /**
   * Holds only views that got a click listener, so unbind can remove them.
   */
  private View selectRateView;

  private View calculateView;

  public FundCalculatorFragment_ViewBinding(final FundCalculatorFragment target, View source) {
    this.target = target;

    View view;
    // The borrow amount input has no click binding, so it is not kept in this class.
    target.edtBorrowPrice = Utils.findRequiredViewAsType(source, R.id.edt_borrow_price, "field 'edtBorrowPrice'", MultiFunctionEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_borrow_terms, "field 'tvBorrowTerms' and method 'onViewClicked'");
    target.tvBorrowTerms = Utils.castView(view, R.id.tv_borrow_terms, "field 'tvBorrowTerms'", MultiFunctionEditText.class);
    borrowTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repay_type, "field 'tvRepayType' and method 'onViewClicked'");
    target.tvRepayType = Utils.castView(view, R.id.tv_repay_type, "field 'tvRepayType'", MultiFunctionEditText.class);
    repayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_rate, "field 'tvSelectRate' and method 'onViewClicked'");
    target.tvSelectRate = Utils.castView(view, R.id.tv_select_rate, "field 'tvSelectRate'", MultiFunctionEditText.class);
    selectRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtRate = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'edtRate'", MultiFunctionEditText.class);
    // The calculate button has no fragment field; this listener and calculateView are its only
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onViewClicked'");
    calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw instead of touching cleared fields.
    FundCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtBorrowPrice = null;
    target.tvBorrowTerms = null;
    target.tvRepayType = null;
    target.tvSelectRate = null;
    target.edtRate = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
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
