/*
 * Runs a single fund-loan calculation from a borrow amount, a term, a repayment type and a rate.
 * Clicks ask the base class to load terms or fund rates or to show the repay-type dialog, and the
 * base class reports each choice back through the on…Selected callbacks, which store it and update
 * the matching field. Validation rules are attached to the four inputs when the view is created.
 * The calculate button checks them, parses the amount and rate, and passes everything to
 * calculateFundLoan. A term must be chosen before rates can be loaded, because a rate's value is
 * read for the chosen term.
 */
package com.cylero.mjb.app.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.common.utils.validation.NonNullValidator;
import com.cylero.framework.common.utils.validation.RequiredValidator;
import com.cylero.framework.common.utils.validation.ValidationRunner;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;
import com.cylero.mjb.api.resp.interfaces.SupportRepayType;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.zhwallet.R;

/**
 * Calculator for a single fund loan: the amount, term, repayment type and rate must all be filled
 * before calculateFundLoan runs.
 */
public class FundCalculatorFragment extends BaseCalculatorFragment {

  @BindView(R.id.edt_borrow_price)
  MultiFunctionEditText edtBorrowPrice;
  @BindView(R.id.tv_borrow_terms)
  MultiFunctionEditText tvBorrowTerms;
  @BindView(R.id.tv_repay_type)
  MultiFunctionEditText tvRepayType;
  @BindView(R.id.tv_select_rate)
  MultiFunctionEditText tvSelectRate;
  @BindView(R.id.edt_rate)
  MultiFunctionEditText edtRate;

  /**
   * Each selection stays null until its callback fires; the validators and updateRateDisplay read
   * these fields.
   */
  private ISupportTerm selectedTerm;
  private ISupportRate selectedRate;
  private SupportRepayType selectedRepayType;


  @Override
  protected void injectDependencies() {
    // Uses the base-class injection method; eventTracker, used below, comes from that injection.
    AppComponent.create().injectBaseCalculatorFragment(this);
  }

  @Override
  protected View createContentView() {
    return inflateView(R.layout.fragment_fund_calculator);
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Validators are passed as factories, not instances, so NonNullValidator sees the selection
    // current when validating, not the null it had at bind time.
    ValidationBinder.bindRule(this::createBorrowPriceValidator, getString(R.string.calculator_hint_input_fund_borrow_price), false, edtBorrowPrice);
    ValidationBinder.bindRule(this::createTermValidator, getString(R.string.calculator_hint_input_borrow_term), false, tvBorrowTerms);
    ValidationBinder.bindRule(this::createRepayTypeValidator, getString(R.string.calculator_hint_input_repay_type), false, tvRepayType);
    ValidationBinder.bindRule(this::createRateValidator, getString(R.string.calculator_hint_input_borrow_rate_01), false, edtRate);
    // edtRate is the only rate editor here; the combination calculator passes one for each loan
    // part.
    bindRateEditors(
        new TextView[]{
            edtRate,
        });
  }

  private Validator createBorrowPriceValidator() {
    return RequiredValidator.create(edtBorrowPrice, true);
  }

  private Validator createTermValidator() {
    return NonNullValidator.of(selectedTerm);
  }

  private Validator createRepayTypeValidator() {
    return NonNullValidator.of(selectedRepayType);
  }

  private Validator createRateValidator() {
    return RequiredValidator.create(edtRate, true);
  }

  @OnClick({R.id.tv_borrow_terms, R.id.tv_select_rate, R.id.btn_calculate, R.id.tv_repay_type})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_borrow_terms:
        loadTerms();
        break;
      case R.id.btn_calculate:
        onCalculateClicked();
        break;
      case R.id.tv_select_rate:
        // Rates depend on the term through _getValue(selectedTerm), so without a term the user
        // gets a tip and nothing loads.
        if (selectedTerm == null) {
          getToaster().show(R.string.calculator_tips_please_select_term);
          return;
        }
        loadFundRates();
        break;
      case R.id.tv_repay_type:
        showRepayTypeDialog();
        break;
    }
  }


  private void onCalculateClicked() {
    // calculate runs only after checkInputsFilled; passed is the flag the runner hands to the
    // callback.
    ValidationRunner.run(() ->
            checkInputsFilled(),
        passed -> calculate(passed)
    );
  }

  private void checkInputsFilled() throws Exception {
    ValidationBinder.validateViews(edtBorrowPrice, tvBorrowTerms, tvRepayType, edtRate);
  }

  private void calculate(Boolean passed) throws Exception {
    try {
      // The amount must be a whole number: "300000" parses, but "300000.5" throws
      // NumberFormatException and shows the format toast. The rate accepts decimals such as "4.9".
      long price = Long.valueOf(edtBorrowPrice.getText().toString());
      double rate = Double.valueOf(edtRate.getText().toString());
      // The click event is tracked only after both numbers have parsed.
      eventTracker.trackEvent(this, TrackingEvent.FUND_CALC_CLICK);
      calculateFundLoan(price, selectedTerm, selectedRepayType, rate);
    } catch (NumberFormatException e) {
      getToaster().show("错误的数据格式，请检查输入");
    }
  }

  @Override
  protected void onPageVisible() {
    super.onPageVisible();
    eventTracker.trackEvent(this, TrackingEvent.FUND_CALC_IN);
  }

  @Override
  protected void onPageInvisible() {
    super.onPageInvisible();
    eventTracker.trackEvent(this, TrackingEvent.FUND_CALC_EXIT);
  }

  @Override
  protected void onTermSelected(ISupportTerm term) {
    selectedTerm = term;
    tvBorrowTerms.setText(term._getFullName());
    // Recomputes the shown rate so that a rate picked earlier shows its value for the new term.
    updateRateDisplay();
  }

  @Override
  protected void onBusinessRateSelected(ISupportRate rate) {
    //do nothing.
  }

  /**
   * Fund rates are the only rates this calculator uses, so the business-rate callback above
   * ignores its argument.
   */
  @Override
  protected void onFundRateSelected(ISupportRate rate) {
    selectedRate = rate;
    updateRateDisplay();
  }

  /**
   * With no rate chosen, the texts stay as they are and the rate editor is disabled. It is enabled
   * only for a custom-type rate, so the user can type their own value.
   */
  private void updateRateDisplay() {
    if (selectedRate != null) {
      // selectedTerm is set here on the normal path, since fund rates load only after a term has
      // been chosen.
      edtRate.setText(String.valueOf(selectedRate._getValue(selectedTerm)));
      tvSelectRate.setText(selectedRate._getName());
    }
    edtRate.setEnabled(selectedRate != null && selectedRate._isCustomType());
  }

  @Override
  protected void onRepayTypeSelected(SupportRepayType repayType) {
    // The repayment type does not affect the rate, so no display update follows.
    selectedRepayType = repayType;
    tvRepayType.setText(repayType.getName());
  }
}
