/*
 * Combined-loan page with one shared term and repayment type, plus separate business and fund
 * portions that each have an amount, a rate picker and a rate editor. The term governs both rates:
 * neither rate picker opens before a term exists, and a new term refreshes both rate fields. The
 * calculate button hands validateFields and calculate to ValidationRunner. calculate parses both
 * amounts and both rates and passes them, with the shared term and repayment type, to
 * calculateCombinedLoan.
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
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;
import com.cylero.mjb.api.resp.interfaces.SupportRepayType;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.zhwallet.R;

public class CombinationCalculatorFragment extends BaseCalculatorFragment {
    @BindView(R.id.tv_borrow_terms)
    MultiFunctionEditText tvBorrowTerms;
    @BindView(R.id.tv_repay_type)
    MultiFunctionEditText tvRepayType;

    @BindView(R.id.edt_business_borrow_price)
    MultiFunctionEditText edtBusinessBorrowPrice;
    @BindView(R.id.edt_business_rate)
    MultiFunctionEditText edtBusinessRate;
    @BindView(R.id.tv_select_business_rate)
    MultiFunctionEditText tvSelectBusinessRate;

    @BindView(R.id.edt_fund_borrow_price)
    MultiFunctionEditText edtFundBorrowPrice;
    @BindView(R.id.edt_fund_rate)
    MultiFunctionEditText edtFundRate;
    @BindView(R.id.tv_select_fund_rate)
    MultiFunctionEditText tvSelectFundRate;

    /**
     * These are shared by both portions of the loan. Both stay null until the base-class callbacks
     * fill them.
     */
    private ISupportTerm selectedTerm;
    private SupportRepayType selectedRepayType;
    /**
     * Each portion keeps its own rate choice, so a business pick and a fund pick never overwrite
     * each other. Neither field has a rule of its own; the matching rate text fields are validated
     * instead.
     */
    private ISupportRate selectedBusinessRate;
    private ISupportRate selectedFundRate;

    public CombinationCalculatorFragment() {
        // Required empty public constructor
    }

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectBaseCalculatorFragment(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.fragment_combination_calculator);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The rules are passed as method references so that the term and repay-type checks see the
        // selections current when the validators are built. A validator built right here would
        // hold the null those fields have at this point.
        ValidationBinder.bindRule(this::buildBusinessPriceCheck, getString(R.string.calculator_hint_input_business_borrow_price), false, edtBusinessBorrowPrice);
        ValidationBinder.bindRule(this::buildFundPriceCheck, getString(R.string.calculator_hint_input_fund_borrow_price), false, edtFundBorrowPrice);
        ValidationBinder.bindRule(this::buildTermCheck, getString(R.string.calculator_hint_input_borrow_term), false, tvBorrowTerms);
        ValidationBinder.bindRule(this::buildRepayTypeCheck, getString(R.string.calculator_hint_input_repay_type), false, tvRepayType);
        ValidationBinder.bindRule(this::buildBusinessRateCheck, getString(R.string.calculator_hint_input_business_borrow_rate_01), false, edtBusinessRate);
        ValidationBinder.bindRule(this::buildFundRateCheck, getString(R.string.calculator_hint_input_fund_borrow_rate_01), false, edtFundRate);

        // Both rate editors are passed in a single call, so the business and fund rate fields are
        // handled together.
        bindRateEditors(new TextView[]{edtBusinessRate, edtFundRate});
    }

    private Validator buildBusinessPriceCheck() {
        return RequiredValidator.create(edtBusinessBorrowPrice, true);
    }

    private Validator buildFundPriceCheck() {
        return RequiredValidator.create(edtFundBorrowPrice, true);
    }

    private Validator buildTermCheck() {
        return NonNullValidator.of(selectedTerm);
    }

    private Validator buildRepayTypeCheck() {
        return NonNullValidator.of(selectedRepayType);
    }

    private Validator buildBusinessRateCheck() {
        return RequiredValidator.create(edtBusinessRate, true);
    }

    private Validator buildFundRateCheck() {
        return RequiredValidator.create(edtFundRate, true);
    }

    @OnClick({R.id.tv_borrow_terms, R.id.tv_repay_type, R.id.tv_select_business_rate, R.id.tv_select_fund_rate, R.id.btn_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_borrow_terms:
                loadTerms();
                break;
            case R.id.tv_repay_type:
                showRepayTypeDialog();
                break;
            case R.id.tv_select_business_rate:
                if (selectedTerm == null) {
                    getToaster().show(R.string.calculator_tips_please_select_term);
                    return;
                }
                // The business picker uses loadBusinessRates and the fund picker uses
                // loadFundRates. The base class then answers through onBusinessRateSelected or
                // onFundRateSelected respectively.
                loadBusinessRates();
                break;
            case R.id.tv_select_fund_rate:
                // This guard repeats the business case's check, because the fund rate value also
                // comes from _getValue with the selected term.
                if (selectedTerm == null) {
                    getToaster().show(R.string.calculator_tips_please_select_term);
                    return;
                }
                loadFundRates();
                break;
            case R.id.btn_calculate:
                submit();
                break;
        }
    }

    private void submit() {
        ValidationRunner.run(this::validateFields, this::calculate);
    }

    private void validateFields() throws Exception {
        // All six fields are listed, so the business and the fund portion must both be complete
        // before anything is calculated.
        ValidationBinder.validateViews(new View[]{edtBusinessBorrowPrice, edtFundBorrowPrice, tvBorrowTerms, tvRepayType, edtBusinessRate, edtFundRate});
    }

    /**
     * All four values parse before the event is tracked or anything is calculated. A bad value in
     * any field, such as a fund amount of "8.5" or a rate of "4..1", raises NumberFormatException.
     * The format toast is then shown, and the valid business values are not used on their own.
     */
    private void calculate(Boolean passed) throws Exception {
        try {
            long businessPrice = Long.valueOf(edtBusinessBorrowPrice.getText().toString());
            long fundPrice = Long.valueOf(edtFundBorrowPrice.getText().toString());
            double businessRate = Double.valueOf(edtBusinessRate.getText().toString());
            double fundRate = Double.valueOf(edtFundRate.getText().toString());

            eventTracker.trackEvent(this, TrackingEvent.MIX_CALC_CLICK);
            calculateCombinedLoan(businessPrice, fundPrice, selectedTerm, selectedRepayType, businessRate, fundRate);
        } catch (NumberFormatException e) {
            getToaster().show("错误的数据格式，请检查输入");
        }
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        eventTracker.trackEvent(this, TrackingEvent.MIX_CALC_IN);
    }

    @Override
    protected void onPageInvisible() {
        super.onPageInvisible();
        eventTracker.trackEvent(this, TrackingEvent.MIX_CALC_EXIT);
    }

    /**
     * A term change refreshes both portions, because each shown rate value is looked up for the
     * current term. A rate chosen earlier is re-read for the new term, and a portion with no rate
     * yet only has its editor disabled.
     */
    @Override
    protected void onTermSelected(ISupportTerm term) {
        this.selectedTerm = term;
        tvBorrowTerms.setText(term._getFullName());
        refreshBusinessRate();
        refreshFundRate();
    }

    @Override
    protected void onBusinessRateSelected(ISupportRate rate) {
        this.selectedBusinessRate = rate;
        refreshBusinessRate();
    }

    @Override
    protected void onFundRateSelected(ISupportRate rate) {
        this.selectedFundRate = rate;
        refreshFundRate();
    }

    /**
     * With no business rate chosen, the text is left as it is and the editor is disabled.
     * Otherwise the rate's value for the term and its name are shown, and the editor stays
     * editable only for a custom-type rate.
     */
    private void refreshBusinessRate() {
        if(selectedBusinessRate != null) {
            edtBusinessRate.setText(String.valueOf(selectedBusinessRate._getValue(selectedTerm)));
            tvSelectBusinessRate.setText(selectedBusinessRate._getName());
        }
        edtBusinessRate.setEnabled(selectedBusinessRate != null && selectedBusinessRate._isCustomType());
    }

    /**
     * Mirrors refreshBusinessRate for the fund portion, using its own selection and fields.
     */
    private void refreshFundRate() {
        if(selectedFundRate != null) {
            edtFundRate.setText(String.valueOf(selectedFundRate._getValue(selectedTerm)));
            tvSelectFundRate.setText(selectedFundRate._getName());
        }
        edtFundRate.setEnabled(selectedFundRate != null && selectedFundRate._isCustomType());
    }

    @Override
    protected void onRepayTypeSelected(SupportRepayType repayType) {
        // Only the selection and its label change here. The repayment type does not affect either
        // rate field, so no refresh follows.
        this.selectedRepayType = repayType;
        tvRepayType.setText(repayType.getName());
    }
}
