/*
 * Computes and shows a loan repayment summary from the principal, annual rate and term passed in
 * the launch Intent. The loan is split into a business part and a fund part, each figured on its
 * own and then summed. The work runs once in onPostCreate: it picks one of two schedules by
 * repayType and writes the totals and a monthly figure into the text views. For the
 * fixed-principal schedule it also fills the adapter with one rounded payment per month, and
 * onViewClicked only toggles whether that list is shown.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.utils.annotation.IntentExtra;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;
import com.cylero.mjb.api.resp.interfaces.SupportRepayType;
import com.cylero.mjb.app.calculator.CalculateResultContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.ui.pager.CalculateResultAdapter;
import com.cylero.zhwallet.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CalculateResultActivity extends BaseActivity<CalculateResultContract.Presenter> implements CalculateResultContract.View {

    /**
     * Filled only in the FIXED_PRINCIPAL branch; in the other branch its list stays empty and
     * hidden.
     */
    private CalculateResultAdapter adapter = new CalculateResultAdapter();

    @IntentExtra(key = "businessPrice")
    double businessPrice;

    @IntentExtra(key = "fundPrice")
    double fundPrice;

    /**
     * Annual rate as a percent, e.g. 4.8 for 4.8%; it is divided by 1200 below to get the monthly
     * rate.
     */
    @IntentExtra(key = "businessRatePercent")
    double businessRatePercent;

    @IntentExtra(key = "fundRatePercent")
    double fundRatePercent;

    @IntentExtra(key = "term")
    ISupportTerm term;

    /**
     * Only FIXED_INSTALLMENT and FIXED_PRINCIPAL change the screen; any other value leaves the
     * texts and the list as the layout has them.
     */
    @IntentExtra(key = "repayType")
    SupportRepayType repayType;

    @BindView(R.id.tv_total_repay)
    AppCompatTextView tvTotalRepay;
    @BindView(R.id.tv_total_accrual)
    AppCompatTextView tvTotalAccrual;
    @BindView(R.id.tv_label_month_repay)
    AppCompatTextView tvLabelMonthRepay;
    @BindView(R.id.tv_repay_month)
    AppCompatTextView tvRepayMonth;
    @BindView(R.id.btn_view_detail)
    FrameLayout btnViewDetail;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_close_detail)
    FrameLayout btnCloseDetail;
    @BindView(R.id.v_repay_list)
    LinearLayoutCompat vRepayList;

    @Override
    protected void inject() {
        AppComponent.create().injectCalculateResultActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_calculate_result);
    }

    public static Intent createIntent(Context ctx,
            double businessPrice,  double fundPrice, ISupportTerm term,   SupportRepayType repayType, double businessRatePercent  , double fundRatePercent) {
        Intent intent = new Intent(ctx, CalculateResultActivity.class);
        intent.putExtra("businessPrice", businessPrice);
        intent.putExtra("fundPrice", fundPrice);
        intent.putExtra("term", term);
        intent.putExtra("repayType", repayType);
        intent.putExtra("businessRatePercent", businessRatePercent);
        intent.putExtra("fundRatePercent", fundRatePercent);
        return intent;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Adds a 1px divider in the default divider color, drawn under the last row too.
        rvList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_default_divider)
                .size(1)
                .showLastDivider().build());

        double month = term._getMonthValue();
        // Converts the annual percent to a monthly fraction: 4.8 / 1200 = 0.004.
        double businessMonthRate = businessRatePercent / (12 * 100);
        double fundMonthRate = fundRatePercent / (12 * 100);

        // Fixed installment: every month pays the same amount, so one monthly figure is shown and
        // there is no per-month list.
        if (repayType == SupportRepayType.FIXED_INSTALLMENT) {
            tvLabelMonthRepay.setText(R.string.calculate_result_repay_per_month);

            vRepayList.setVisibility(View.GONE);
            btnViewDetail.setVisibility(View.GONE);

//          等额本息还款法：月还款额=〔贷款本金×月利率×(1＋月利率)＾还款月数〕÷〔(1＋月利率)＾还款月数－1〕
//          总利息为月还款额*还款月数－本金
            double businessResultMonthPayment = 0;
            double businessResultTotalPayment = 0;
            double businessResultTotalInterest = 0;

            double fundResultMonthPayment = 0;
            double fundResultTotalPayment = 0;
            double fundResultTotalInterest = 0;
            // A zero rate would turn the annuity formula into 0/0, so the principal is simply
            // spread evenly: 120000 over 12 months is 10000 a month with no interest.
            if (businessRatePercent == 0) {
                businessResultMonthPayment = businessPrice / month;
                businessResultTotalPayment = businessPrice;
                businessResultTotalInterest = 0;
            } else {
                // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). For P=120000, r=0.004 and n=12,
                // (1.004)^12 ≈ 1.04907, which gives a payment of about 10261.9, a total of about
                // 123143 and interest of about 3143.
                businessResultMonthPayment = businessPrice * businessMonthRate * Math.pow((1 + businessMonthRate), month) /
                        (Math.pow((1 + businessMonthRate), month) - 1);
                businessResultTotalPayment = businessResultMonthPayment * month;
                businessResultTotalInterest = businessResultTotalPayment - businessPrice;
            }

            // The same zero-rate guard applies to the fund part. A part with price 0 contributes 0
            // on either path.
            if (fundRatePercent == 0) {
                fundResultMonthPayment = fundPrice / month;
                fundResultTotalPayment = fundPrice;
                fundResultTotalInterest = 0;
            } else {
                fundResultMonthPayment = fundPrice * fundMonthRate * Math.pow((1 + fundMonthRate), month) /
                        (Math.pow((1 + fundMonthRate), month) - 1);
                fundResultTotalPayment = fundResultMonthPayment * month;
                fundResultTotalInterest = fundResultTotalPayment - fundPrice;
            }

            // Rounds once, after both parts are added, to two places with HALF_UP. new
            // BigDecimal(double) keeps the exact binary value, so rounding acts on that value; for
            // example, 10261.904 becomes 10261.90.
            BigDecimal resultTotalPayment = new BigDecimal(businessResultTotalPayment + fundResultTotalPayment).setScale(2, RoundingMode.HALF_UP);
            BigDecimal resultTotalInterest = new BigDecimal(businessResultTotalInterest + fundResultTotalInterest).setScale(2, RoundingMode.HALF_UP);
            BigDecimal resultMonthPayment = new BigDecimal(businessResultMonthPayment + fundResultMonthPayment).setScale(2, RoundingMode.HALF_UP);

            tvTotalRepay.setText(getResources().getString(R.string.price_unit_format_yuan, resultTotalPayment.toString()));
            tvTotalAccrual.setText(getResources().getString(R.string.price_unit_format_yuan, resultTotalInterest.toString()));
            tvRepayMonth.setText(getResources().getString(R.string.price_unit_format_yuan, resultMonthPayment.toString()));

        } else if (repayType == SupportRepayType.FIXED_PRINCIPAL) {
            // Fixed principal: the same share of principal is repaid each month, plus interest on
            // what is still owed. Payments therefore shrink and the first month is the largest, so
            // the label changes to say so.
            tvLabelMonthRepay.setText(R.string.calculate_result_repay_first_month);

            // The list starts hidden behind the view-detail button; onViewClicked reveals it.
            btnViewDetail.setVisibility(View.VISIBLE);
            vRepayList.setVisibility(View.GONE);

//          等额本金还款法：还款总额=贷款额*(总月数+1)*月利率/2 + 贷款额
            double businessResultTotalPayment = businessPrice * (month + 1) * businessMonthRate / 2 + businessPrice;
            // The total comes from the closed form P·(n+1)·r/2 + P. With P=12000, n=12 and r=0.01,
            // that is 12000·13·0.01/2 + 12000 = 12780, so the interest is 780.
            double businessResultTotalInterest = businessResultTotalPayment - businessPrice;

            //   等额本金还款法：月归还本金=贷款额/总月数， 月还款额= 月利率*(贷款额-归还本金累计额)+月归还本金
            double businessMonthlyPrincipal = businessPrice / month;


            double fundResultTotalPayment = fundPrice * (month + 1) * fundMonthRate / 2 + fundPrice;
            double fundResultTotalInterest = fundResultTotalPayment - fundPrice;

            //   等额本金还款法：月归还本金=贷款额/总月数， 月还款额= 月利率*(贷款额-归还本金累计额)+月归还本金
            double fundMonthlyPrincipal = fundPrice / month;

            // Holds one entry per month, each the sum of both parts rounded to two places. With
            // the figures above, month 1 is 1000 + 12000·0.01 = 1120, month 2 is 1000 + 11000·0.01
            // = 1110, and so on down to 1010 in month 12.
            List<Double> repaymentArr = new ArrayList<>();
            double businessAlreadyPayment = 0;
            double fundAlreadyPayment = 0;
            // The loop runs while i < month, so a whole month count gives exactly that many
            // entries.
            for (int i = 0; i < month; i++) {
                double businessMonthlyPayment = businessMonthlyPrincipal + (businessPrice - businessAlreadyPayment) * businessMonthRate;
                double fundMonthlyPayment = fundMonthlyPrincipal + (fundPrice - fundAlreadyPayment) * fundMonthRate;
                BigDecimal monthlyPayment =  new BigDecimal(businessMonthlyPayment + fundMonthlyPayment).setScale(2, RoundingMode.HALF_UP);
                repaymentArr.add(monthlyPayment.doubleValue());
                // Repaid principal is added only after the payment is computed, so each month's
                // interest is charged on the balance owed at the start of that month.
                businessAlreadyPayment += businessMonthlyPrincipal;
                fundAlreadyPayment += fundMonthlyPrincipal;
            }

            // Totals come from the closed form rather than from summing repaymentArr, so they are
            // rounded separately from the per-month figures.
            BigDecimal resultTotalPayment = new BigDecimal(businessResultTotalPayment + fundResultTotalPayment).setScale(2, RoundingMode.HALF_UP);
            BigDecimal resultTotalInterest = new BigDecimal(businessResultTotalInterest + fundResultTotalInterest).setScale(2, RoundingMode.HALF_UP);
            // The first month's figure is read back from the list, where it is already rounded.
            BigDecimal resultFirstMonthPayment = new BigDecimal(repaymentArr.get(0)).setScale(2, RoundingMode.HALF_UP);

            tvTotalRepay.setText(getResources().getString(R.string.price_unit_format_yuan, resultTotalPayment.toString()));
            tvTotalAccrual.setText(getResources().getString(R.string.price_unit_format_yuan, resultTotalInterest.toString()));
            tvRepayMonth.setText(getResources().getString(R.string.price_unit_format_yuan, resultFirstMonthPayment.toString()));
            adapter.setNewData(repaymentArr);
        }
    }

    @OnClick({R.id.btn_view_detail, R.id.btn_close_detail, R.id.btn_return})
    public void onViewClicked(View view) {
        // Opening the detail hides the view-detail button and shows the close button, and closing
        // does the reverse, so after a click exactly one of the two is visible. Return just
        // finishes the screen.
        switch (view.getId()) {
            case R.id.btn_view_detail:
                vRepayList.setVisibility(View.VISIBLE);
                btnViewDetail.setVisibility(View.GONE);
                btnCloseDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_close_detail:
                vRepayList.setVisibility(View.GONE);
                btnViewDetail.setVisibility(View.VISIBLE);
                btnCloseDetail.setVisibility(View.GONE);
                break;
            case R.id.btn_return:
                finish();
                break;
        }
    }
}
