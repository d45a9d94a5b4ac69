/*
 * Connects the combination-calculator layout to its fragment. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and sends clicks on the five clickable
 * views to the fragment's single onViewClicked handler. It keeps its own references to those
 * clickable views so that unbind can later detach their listeners and drop every field. Call the
 * constructor once after the layout exists, and unbind at most once.
 */
package com.cylero.mjb.app.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

public class CombinationCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings were
   * already cleared.
   */
  private CombinationCalculatorFragment target;

  /**
   * The five View fields hold only views that received a click listener, so unbind can remove
   * those listeners.
   */
  private View borrowTermsView;

  private View repayTypeView;

  private View selectBusinessRateView;

  private View calculateView;

  private View selectFundRateView;

  /**
   * Each lookup is required: a missing id fails here with the quoted field or method name in the
   * message, not later as a null field.
   */
  public CombinationCalculatorFragment_ViewBinding(final CombinationCalculatorFragment target, View source) {
    this.target = target;

    View view;
    target.edtBusinessBorrowPrice = Utils.findRequiredViewAsType(source, R.id.edt_business_borrow_price, "field 'edtBusinessBorrowPrice'", MultiFunctionEditText.class);
    target.edtFundBorrowPrice = Utils.findRequiredViewAsType(source, R.id.edt_fund_borrow_price, "field 'edtFundBorrowPrice'", MultiFunctionEditText.class);
    // The view is found first and cast afterwards because the same view is both stored in a
    // fragment field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_borrow_terms, "field 'tvBorrowTerms' and method 'onViewClicked'");
    target.tvBorrowTerms = Utils.castView(view, R.id.tv_borrow_terms, "field 'tvBorrowTerms'", MultiFunctionEditText.class);
    borrowTermsView = view;
    // Every listener forwards to the same onViewClicked method, which tells the views apart by
    // their id.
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
    view = Utils.findRequiredView(source, R.id.tv_select_business_rate, "field 'tvSelectBusinessRate' and method 'onViewClicked'");
    target.tvSelectBusinessRate = Utils.castView(view, R.id.tv_select_business_rate, "field 'tvSelectBusinessRate'", MultiFunctionEditText.class);
    selectBusinessRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rate input fields have no listener, so only the fragment field refers to them and unbind
    // needs no extra cleanup for them.
    target.edtBusinessRate = Utils.findRequiredViewAsType(source, R.id.edt_business_rate, "field 'edtBusinessRate'", MultiFunctionEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_fund_rate, "field 'tvSelectFundRate' and method 'onViewClicked'");
    target.tvSelectFundRate = Utils.castView(view, R.id.tv_select_fund_rate, "field 'tvSelectFundRate'", MultiFunctionEditText.class);
    selectFundRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtFundRate = Utils.findRequiredViewAsType(source, R.id.edt_fund_rate, "field 'edtFundRate'", MultiFunctionEditText.class);
    // The calculate button is bound only to the click method, so calculateView is its only stored
    // reference.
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
    // The field is nulled before cleanup so a second unbind call hits the IllegalStateException.
    CombinationCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtBusinessBorrowPrice = null;
    target.edtFundBorrowPrice = null;
    target.tvBorrowTerms = null;
    target.tvRepayType = null;
    target.tvSelectBusinessRate = null;
    target.edtBusinessRate = null;
    target.tvSelectFundRate = null;
    target.edtFundRate = null;

    // Clearing the listeners breaks the link from each view back to the fragment held by the
    // anonymous listener classes.
    borrowTermsView.setOnClickListener(null);
    borrowTermsView = null;
    repayTypeView.setOnClickListener(null);
    repayTypeView = null;
    selectBusinessRateView.setOnClickListener(null);
    selectBusinessRateView = null;
    selectFundRateView.setOnClickListener(null);
    selectFundRateView = null;
    calculateView.setOnClickListener(null);
    calculateView = null;
  }
}
