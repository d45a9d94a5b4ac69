/*
 * Holds the term, the repayment type and the rate that the user picked through the base class's
 * loaders and dialogs, and shows each choice in its field's text. The term governs the rate: the
 * rate picker only opens once a term exists, and picking either a term or a rate re-runs
 * refreshRate. The calculate button hands validateFields and calculate to ValidationRunner.
 * calculate parses the amount and rate text and passes them, together with the stored term and
 * repayment type, to calculateBusinessLoan.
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

/**
 * The single-loan calculator page. The input fields are validated before calculateBusinessLoan
 * receives the parsed amount, term, repayment type and rate.
 */
public class BusinessCalculatorFragment extends BaseCalculatorFragment {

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
     * These stay null until the base-class callbacks below fill them. The term and repay-type
     * rules check these fields for null, and selectedTerm also gates the rate picker.
     */
    private ISupportTerm selectedTerm;
    private SupportRepayType selectedRepayType;
    /**
     * This field has no validation rule of its own. The rate is checked through edtRate's text
     * instead, which refreshRate fills from this choice or the user types.
     */
    private ISupportRate selectedRate;

    public BusinessCalculatorFragment() {
        // Required empty public constructor
    }

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectBusinessCalculatorFragment(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.fragment_business_calculator);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each rule is passed as a method reference, so the validator can be built from the field
        // values current at the time it is invoked. NonNullValidator.of takes the value itself, so
        // a validator built right here would hold the null that selectedTerm has at this point.
        ValidationBinder.bindRule(this::buildBorrowPriceCheck, getString(R.string.calculator_hint_input_business_borrow_price), false, edtBorrowPrice);
        ValidationBinder.bindRule(this::buildTermCheck, getString(R.string.calculator_hint_input_borrow_term), false, tvBorrowTerms);
        ValidationBinder.bindRule(this::buildRepayTypeCheck, getString(R.string.calculator_hint_input_repay_type), false, tvRepayType);
        ValidationBinder.bindRule(this::buildRateCheck, getString(R.string.calculator_hint_input_borrow_rate_01), false, edtRate);

        bindRateEditors(new TextView[]{edtRate});
    }

    private Validator buildBorrowPriceCheck() {
        return RequiredValidator.create(edtBorrowPrice, true);
    }

    private Validator buildTermCheck() {
        return NonNullValidator.of(selectedTerm);
    }

    private Validator buildRepayTypeCheck() {
        return NonNullValidator.of(selectedRepayType);
    }

    private Validator buildRateCheck() {
        return RequiredValidator.create(edtRate, true);
    }

    @OnClick({R.id.tv_borrow_terms, R.id.tv_repay_type, R.id.tv_select_rate, R.id.btn_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_borrow_terms:
                loadTerms();
                break;
            case R.id.tv_repay_type:
                showRepayTypeDialog();
                break;
            case R.id.tv_select_rate:
                // Rate values are looked up per term (refreshRate passes selectedTerm to
                // _getValue), so without a term the picker is refused with a toast.
                if (selectedTerm == null) {
                    getToaster().show(R.string.calculator_tips_please_select_term);
                    return;
                }
                loadBusinessRates();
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
        ValidationBinder.validateViews(new View[]{edtBorrowPrice, tvBorrowTerms, tvRepayType, edtRate});
    }

    /**
     * Long.valueOf rejects decimals and values beyond the long range, for example "12.5" or
     * "99999999999999999999". Double.valueOf rejects text such as "3.1.2". Either failure shows
     * the format toast, and then neither the click event nor the calculation happens. The event is
     * tracked only after both values parse.
     */
    private void calculate(Boolean passed) throws Exception {
        try {
            long businessPrice = Long.valueOf(edtBorrowPrice.getText().toString());
            double businessRate = Double.valueOf(edtRate.getText().toString());

            eventTracker.trackEvent(this, TrackingEvent.BUSINESS_CALC_CLICK);
            calculateBusinessLoan(businessPrice, selectedTerm, selectedRepayType, businessRate);
        } catch (NumberFormatException e) {
            getToaster().show("错误的数据格式，请检查输入");
        }
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        eventTracker.trackEvent(this, TrackingEvent.BUSINESS_CALC_IN);
    }

    @Override
    protected void onPageInvisible() {
        super.onPageInvisible();
        eventTracker.trackEvent(this, TrackingEvent.BUSINESS_CALC_EXIT);
    }

    /**
     * The rate is refreshed after the term is stored, because the shown rate value depends on the
     * term. A rate chosen earlier is re-read for the new term.
     */
    @Override
    protected void onTermSelected(ISupportTerm term) {
        this.selectedTerm = term;
        tvBorrowTerms.setText(term._getFullName());
        refreshRate();
    }

    @Override
    protected void onBusinessRateSelected(ISupportRate rate) {
        this.selectedRate = rate;
        refreshRate();
    }

    /**
     * This page has no fund-rate picker, since no click case calls loadFundRates, so this callback
     * does nothing.
     */
    @Override
    protected void onFundRateSelected(ISupportRate rate) {

    }

    /**
     * With no rate chosen, the text is left as it is and the editor is disabled. With a rate
     * chosen, the editor shows that rate's value for the current term and its name, and it stays
     * editable only for a custom-type rate, so a preset value cannot be overwritten by hand.
     */
    private void refreshRate() {
        if(selectedRate != null) {
            edtRate.setText(String.valueOf(selectedRate._getValue(selectedTerm)));
            tvSelectRate.setText(selectedRate._getName());
        }
        edtRate.setEnabled(selectedRate != null && selectedRate._isCustomType());
    }

    @Override
    protected void onRepayTypeSelected(SupportRepayType repayType) {
        this.selectedRepayType = repayType;
        tvRepayType.setText(repayType.getName());
    }
}
