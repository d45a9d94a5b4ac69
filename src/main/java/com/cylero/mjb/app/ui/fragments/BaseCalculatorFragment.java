/*
 * Base for loan calculator screens. A subclass asks the presenter for terms or rates through the
 * load methods, the matching show callback lists them in a bottom dialog, and the picked item goes
 * to one of the four abstract selection hooks. Repayment types need no load, because their dialog
 * lists the enum constants directly. When the form is complete, a subclass calls one of the three
 * calculate methods, which scale the amounts by 10000 and open CalculateResultActivity with the
 * business and fund figures in fixed argument slots.
 */
package com.cylero.mjb.app.ui.fragments;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.TextView;

import com.cylero.framework.base.BaseMvpFragment;
import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;
import com.cylero.mjb.api.resp.interfaces.SupportRepayType;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.SupportRateContract;
import com.cylero.mjb.app.ui.activities.CalculateResultActivity;
import com.cylero.mjb.dialog.BottomListDialog;
import com.cylero.mjb.util.NumberInputFilter;
import com.cylero.mjb.util.track.TrackingPresenter;
import com.cylero.zhwallet.R;

import java.util.Arrays;
import java.util.List;

public abstract class BaseCalculatorFragment extends BaseMvpFragment<SupportRateContract.Presenter>
        implements SupportRateContract.View {

    /**
     * Exposed to subclasses; none of the methods of this class read it.
     */
    protected TrackingPresenter eventTracker;

    /**
     * Each of the four hooks is called once for every item the user picks in the matching dialog,
     * with that item as the argument.
     */
    protected abstract void onRepayTypeSelected(SupportRepayType repayType);

    protected abstract void onTermSelected(ISupportTerm term);

    protected abstract void onFundRateSelected(ISupportRate supportRate);

    protected abstract void onBusinessRateSelected(ISupportRate supportRate);

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectBaseCalculatorFragment(this);
    }

    /**
     * Lists every SupportRepayType constant in declaration order, labelled by getName; unlike
     * terms and rates, it has no presenter load behind it.
     */
    public void showRepayTypeDialog() {
        BottomListDialog.create(Arrays.asList(SupportRepayType.values()), SupportRepayType::getName)
                .setTitle(getResources().getString(R.string.calculator_hint_input_repay_type))
                .setOnItemSelectedListener((type, position) -> {
                    onRepayTypeSelected(type);
                    return true;
                })
                .show(getFragmentManager(), "supportRepayTypeDialog");
    }
    @Override
    public void showTerms(List<? extends ISupportTerm> supportTerms) {
        BottomListDialog.create(supportTerms, ISupportTerm::_getFullName)
                .setTitle(getResources().getString(R.string.calculator_hint_input_borrow_term))
                .setOnItemSelectedListener((term, position) -> {
                    onTermSelected(term);
                    return true;
                })
                .show(getFragmentManager(), "supportTermsDialog");
    }
    /**
     * Business and fund rates share the dialog title but use separate fragment tags and separate
     * hooks, so a rate picked here reaches onBusinessRateSelected and one picked in showFundRates
     * reaches onFundRateSelected.
     */
    @Override
    public void showBusinessRates(List<? extends ISupportRate> supportRates) {
        BottomListDialog.create(supportRates, ISupportRate::_getName)
                .setTitle(getResources().getString(R.string.calculator_hint_input_borrow_rate))
                .setOnItemSelectedListener((rate, position) -> {
                    onBusinessRateSelected(rate);
                    return true;
                })
                .show(getFragmentManager(), "supportBusinessRateDialog");
    }
    @Override
    public void showFundRates(List<? extends ISupportRate> supportRates) {
        BottomListDialog.create(supportRates, ISupportRate::_getName)
                .setTitle(getResources().getString(R.string.calculator_hint_input_borrow_rate))
                .setOnItemSelectedListener((rate, position) -> {
                    onFundRateSelected(rate);
                    return true;
                })
                .show(getFragmentManager(), "supportFundRateDialog");
    }

    /**
     * setFilters replaces the whole filter array, so any filter already on these views, such as a
     * maximum length from the layout, is dropped in favour of the single NumberInputFilter.
     */
    protected void bindRateEditors(TextView... inputs) {
        for (TextView input : inputs) {
            input.setFilters(new InputFilter[]{new NumberInputFilter(2, 2)});
        }
    }

    /**
     * The amount is multiplied by 10000 before it is passed, so 50 becomes 500000; the fund amount
     * and fund rate slots get 0.
     */
    protected void calculateBusinessLoan(long value, ISupportTerm term, SupportRepayType repayType,
                     double businessRate) {

        Intent intent = CalculateResultActivity.createIntent(getContext(), value * 10000, 0, term,
                repayType, businessRate, 0);
        startActivity(intent);
    }

    /**
     * Mirror of calculateBusinessLoan: 12 becomes 120000 in the fund amount slot, while the
     * business amount and business rate are 0.
     */
    protected void calculateFundLoan(long value, ISupportTerm term, SupportRepayType repayType,
                     double fundRate) {

        Intent intent = CalculateResultActivity.createIntent(getContext(), 0, value * 10000, term,
                repayType, 0, fundRate);
        startActivity(intent);
    }

    /**
     * Both amounts are scaled by 10000, so 30 and 20 arrive as 300000 and 200000, and both rates
     * are passed through unchanged.
     */
    protected void calculateCombinedLoan(long businessValue, long fundValue, ISupportTerm term, SupportRepayType repayType,
                     double businessRate, double fundRate) {

        Intent intent = CalculateResultActivity.createIntent(getContext(), businessValue * 10000,
                fundValue * 10000, term, repayType, businessRate, fundRate);
        startActivity(intent);
    }
    /**
     * Each of these triggers one presenter load; its result comes back through the matching show
     * callback.
     */
    protected void loadTerms() {
        mvpPresenter.loadCalculatorTerms();
    }
    protected void loadBusinessRates() {
        mvpPresenter.loadBusinessRates();
    }
    protected void loadFundRates() {
        mvpPresenter.loadFundRates();
    }
}
