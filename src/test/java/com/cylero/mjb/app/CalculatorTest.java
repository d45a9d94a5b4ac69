/*
 * Drives the loan calculator tab. Setup goes from the splash to MainActivity and finds the
 * CalculatorFragment. page switches the tab's radio buttons to the business, fund or combination
 * sub-page, and pick opens a field's list dialog, lays the list out and taps an entry by its text.
 * The terms and rates in the dialogs come from the backend's configuration. Results are read from
 * CalculateResultActivity, which one test starts directly with its own term. The amounts typed on
 * the page are in ten-thousands: an entry of 100 gives total interest equal to total repayment
 * minus 1,000,000.
 */
package com.cylero.mjb.app;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.api.resp.ConfigurationBean;
import com.cylero.mjb.api.resp.SupportAdapterTermBean;
import com.cylero.mjb.api.resp.interfaces.SupportRepayType;
import com.cylero.mjb.app.ui.activities.CalculateResultActivity;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.activities.SplashActivity;
import com.cylero.mjb.app.ui.fragments.BusinessCalculatorFragment;
import com.cylero.mjb.app.ui.fragments.CalculatorFragment;
import com.cylero.mjb.app.ui.fragments.CombinationCalculatorFragment;
import com.cylero.mjb.app.ui.fragments.FundCalculatorFragment;
import com.cylero.mjb.app.ui.pager.CalculateResultAdapter;
import com.cylero.mjb.data.MainTabRepository;
import com.cylero.zhwallet.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loan calculator: from the main screen's calculator tab, with the terms and rates the
 * stand-in configures, to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private MainActivity main;
    private CalculatorFragment tab;

    @Before
    public void openCalculatorTab() throws Exception {
        AppHarness.startBackend();
        // With the guide marked as seen, the splash goes on to the main screen.
        SharedPrefs.getInstance().put("KEY_GUIDE_PAGE_SHOW", false);
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        SplashActivity splash = launch.get();
        AppHarness.waitFor(() -> !MainTabRepository.tabs.isEmpty());
        main = AppHarness.follow(splash, MainActivity.class);
        launch.pause().stop().destroy();
        // The calculator tab and its view appear after the main screen does, so both are waited
        // for.
        AppHarness.waitFor(() -> calculatorTab() != null && calculatorTab().getView() != null);
        tab = calculatorTab();
    }

    @Test
    public void businessLoanShowsItsMonthlyRepayment() throws Exception {
        Fragment page = page(R.id.rb_business, BusinessCalculatorFragment.class);
        text(page, R.id.edt_borrow_price, "100");
        pick(page, R.id.tv_borrow_terms, "supportTermsDialog", "20年 (240期)");
        pick(page, R.id.tv_repay_type, "supportRepayTypeDialog", "等额本息");
        pick(page, R.id.tv_select_rate, "supportBusinessRateDialog", "基准利率");
        // Choosing the base rate for a 20-year term fills the rate field with 4.9.
        assertEquals("4.9", text(page, R.id.edt_rate));
        click(page.getView().findViewById(R.id.btn_calculate));
        CalculateResultActivity result = AppHarness.follow(main, CalculateResultActivity.class);
        assertEquals("6544.44元", text(result, R.id.tv_repay_month));
        assertEquals("1570665.72元", text(result, R.id.tv_total_repay));
        // Interest is total repayment minus principal: 1570665.72 − 1000000 = 570665.72, so the
        // typed 100 is read as 1,000,000.
        assertEquals("570665.72元", text(result, R.id.tv_total_accrual));
    }

    /** The rate list is the base rate (editable) first, then the configured multiples of the term's base rate. */
    @Test
    public void fundRatesComeFromTheConfiguration() throws Exception {
        Fragment page = page(R.id.rb_fund, FundCalculatorFragment.class);
        click(page.getView().findViewById(R.id.tv_select_rate));
        // Tapping the rate before a term is chosen only shows a toast, because fund rates depend
        // on the term.
        assertEquals("请先选择贷款期限", ShadowToast.getTextOfLatestToast());
        pick(page, R.id.tv_borrow_terms, "supportTermsDialog", "20年 (240期)");
        List<String> names = pick(page, R.id.tv_select_rate, "supportFundRateDialog", "基准利率1.1倍");
        assertEquals("[手动输入, 基准利率, 基准利率1.1倍, 基准利率1.2倍]", names.toString());
        // 1.1 times the 20-year fund base rate of 3.25 is 3.575, shown as 3.58; a listed rate
        // locks the field.
        assertEquals("3.58", text(page, R.id.edt_rate));
        assertFalse(page.getView().findViewById(R.id.edt_rate).isEnabled());
        pick(page, R.id.tv_select_rate, "supportFundRateDialog", "手动输入");
        // Manual entry starts from the base rate and unlocks the field.
        assertEquals("3.25", text(page, R.id.edt_rate));
        assertTrue(page.getView().findViewById(R.id.edt_rate).isEnabled());
        pick(page, R.id.tv_borrow_terms, "supportTermsDialog", "1年 (12期)");
        // Changing the term resets the rate to the new term's base rate: 2.75 for one year.
        assertEquals("2.75", text(page, R.id.edt_rate));
    }

    /** The first empty field, in screen order, is named in the message; nothing is calculated. */
    @Test
    public void missingInputIsRejectedWithItsMessage() throws Exception {
        Fragment page = page(R.id.rb_combination, CombinationCalculatorFragment.class);
        click(page.getView().findViewById(R.id.btn_calculate));
        assertEquals("请输入商业贷款金额", ShadowToast.getTextOfLatestToast());
        text(page, R.id.edt_business_borrow_price, "60");
        text(page, R.id.edt_fund_borrow_price, "40");
        click(page.getView().findViewById(R.id.btn_calculate));
        // Each tap names the next empty field in screen order, so filling one field moves the
        // message on to the next.
        assertEquals("请选择贷款期限", ShadowToast.getTextOfLatestToast());
        pick(page, R.id.tv_borrow_terms, "supportTermsDialog", "20年 (240期)");
        click(page.getView().findViewById(R.id.btn_calculate));
        assertEquals("请选择还款方式", ShadowToast.getTextOfLatestToast());
        pick(page, R.id.tv_repay_type, "supportRepayTypeDialog", "等额本金");
        click(page.getView().findViewById(R.id.btn_calculate));
        // The business rate is still empty, so it is named before the fund rate is reached.
        assertEquals("请输入商业贷款利率", ShadowToast.getTextOfLatestToast());
        // None of the rejected taps started a result screen.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    /** Both loans are summed month by month: 60 business at 4.9% and 40 fund at 3.25% over 240 months. */
    @Test
    public void combinationAddsBothLoans() throws Exception {
        Fragment page = page(R.id.rb_combination, CombinationCalculatorFragment.class);
        text(page, R.id.edt_business_borrow_price, "60");
        text(page, R.id.edt_fund_borrow_price, "40");
        pick(page, R.id.tv_borrow_terms, "supportTermsDialog", "20年 (240期)");
        pick(page, R.id.tv_repay_type, "supportRepayTypeDialog", "等额本息");
        pick(page, R.id.tv_select_business_rate, "supportBusinessRateDialog", "基准利率");
        pick(page, R.id.tv_select_fund_rate, "supportFundRateDialog", "基准利率");
        click(page.getView().findViewById(R.id.btn_calculate));
        CalculateResultActivity result = AppHarness.follow(main, CalculateResultActivity.class);
        assertEquals("6195.45元", text(result, R.id.tv_repay_month));
        assertEquals("1486907.36元", text(result, R.id.tv_total_repay));
        // 1486907.36 − 1000000 = 486907.36, so 60 and 40 add up to a principal of 1,000,000 again.
        assertEquals("486907.36元", text(result, R.id.tv_total_accrual));
    }

    /** Equal principal: the same principal each month, interest on what is left, so each month pays less. */
    @Test
    public void equalPrincipalListDecreases() throws Exception {
        // The term's value holds 12 months, then 4.35 and 2.75; the fund test shows 2.75 as the
        // one-year fund base rate.
        SupportAdapterTermBean term = new SupportAdapterTermBean(new ConfigurationBean().setDictName("1年").setDictVal("12,4.35,2.75"));
        // The totals below show that only the 120000 at 4.35% over 12 months is repaid; the zero
        // arguments add nothing.
        CalculateResultActivity result = Robolectric.buildActivity(CalculateResultActivity.class, CalculateResultActivity.createIntent(
                RuntimeEnvironment.getApplication(), 120000, 0, term, SupportRepayType.FIXED_PRINCIPAL, 4.35, 0)).setup().visible().get();
        assertEquals("首月还款", text(result, R.id.tv_label_month_repay));
        // Each month repays 120000 / 12 = 10000 of principal plus interest at 4.35% / 12 = 0.3625%
        // on the balance, so month one is 10000 + 435 = 10435.
        assertEquals("10435.00元", text(result, R.id.tv_repay_month));
        assertEquals("122827.50元", text(result, R.id.tv_total_repay));
        // Total interest is 36.25 × (12 + 11 + … + 1) = 36.25 × 78 = 2827.50.
        assertEquals("2827.50元", text(result, R.id.tv_total_accrual));
        List<Double> months = ((CalculateResultAdapter) ((RecyclerView) result.findViewById(R.id.rv_list)).getAdapter()).getData();
        assertEquals(12, months.size());
        // Month two's balance is 110000, giving interest of 398.75; month twelve's balance is
        // 10000, giving 36.25.
        assertEquals(10398.75, months.get(1), 0);
        assertEquals(10036.25, months.get(11), 0);
        // The month-by-month list stays hidden until the detail button is tapped.
        assertEquals(View.GONE, result.findViewById(R.id.v_repay_list).getVisibility());
        click(result.findViewById(R.id.btn_view_detail));
        assertEquals(View.VISIBLE, result.findViewById(R.id.v_repay_list).getVisibility());
        View firstRow = ((RecyclerView) result.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("第1期", ((TextView) firstRow.findViewById(R.id.tv_term)).getText().toString());
        // The row shows the double as it is, so it has one decimal here against two in the
        // summary.
        assertEquals("10435.0元", ((TextView) firstRow.findViewById(R.id.tv_value)).getText().toString());
    }

    /** Taps a view and runs the main looper, where butterknife's click debouncing is lifted again. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null until the main screen has added the calculator tab, which the setup waits out.
     */
    private CalculatorFragment calculatorTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalculatorFragment) {
                return (CalculatorFragment) f;
            }
        }
        return null;
    }

    /**
     * Sub-pages are child fragments of the tab, added after the radio tap, so page waits until one
     * of the requested type has a view.
     */
    private Fragment page(int radio, Class<? extends Fragment> type) throws Exception {
        click(tab.getView().findViewById(radio));
        AppHarness.waitFor(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    private Fragment find(Class<? extends Fragment> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static String text(Fragment page, int id, String value) {
        ((TextView) page.getView().findViewById(id)).setText(value);
        return value;
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the field, waits for its list dialog and taps the entry with the given text; returns all entries. */
    private List<String> pick(Fragment page, int field, String tag, String entry) throws Exception {
        // Runs the page's pending fragment transactions first, so the tag lookups below see the
        // current state.
        page.getFragmentManager().executePendingTransactions();
        click(page.getView().findViewById(field));
        AppHarness.waitFor(() -> page.getFragmentManager().findFragmentByTag(tag) != null
                && page.getFragmentManager().findFragmentByTag(tag).getView() != null);
        DialogFragment dialog = (DialogFragment) page.getFragmentManager().findFragmentByTag(tag);
        RecyclerView list = dialog.getView().findViewById(R.id.rv_list);
        // Measuring 720 wide and up to 4000 tall, then laying out, makes the RecyclerView create
        // its rows; without layout it has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<String> names = new java.util.ArrayList<>();
        View match = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString();
            names.add(name);
            if (name.equals(entry)) {
                match = list.getChildAt(i);
            }
        }
        // Fails with every entry's name when the wanted one is missing.
        if (match == null) {
            fail(entry + " not in " + names);
        }
        click(match);
        // Waiting until the dialog's tag is gone ensures the choice has been applied before the
        // caller reads the page.
        AppHarness.waitFor(() -> page.getFragmentManager().findFragmentByTag(tag) == null);
        return names;
    }
}
