/*
 * Top-level calculator screen that hosts the business, fund and combination pages in a ViewPager,
 * with a RadioGroup selecting which one is shown. onViewCreated sets up the title bar, builds the
 * adapter, adds the three pages in a fixed order and wires the group's listener. The last step
 * checks the business button, which shows the first page. onTabChecked maps each radio id to page
 * index 0, 1 or 2, so that mapping must follow the order the pages are added in.
 */
package com.cylero.mjb.app.ui.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.cylero.framework.base.BaseMvpFragment;
import com.cylero.framework.common.util.page.PageOptions;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.CalculatorHostContract;
import com.cylero.mjb.app.ui.pager.FragmentListAdapter;
import com.cylero.zhwallet.R;

public class CalculatorFragment extends BaseMvpFragment<CalculatorHostContract.Presenter> implements CalculatorHostContract.View {

    @BindView(R.id.rb_business)
    AppCompatRadioButton rbBusiness;
    @BindView(R.id.rb_fund)
    AppCompatRadioButton rbFund;
    @BindView(R.id.rb_combination)
    AppCompatRadioButton rbCombination;
    @BindView(R.id.rg_tabs)
    RadioGroup rgTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    FragmentListAdapter pagerAdapter;

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectCalculatorFragment(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.fragment_calculator);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBarVisible(true);
        getTitleBar().setBackButtonEnable(false);
        getTitleBar().setTitle(R.string.calculator_title);

        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        vpContent.setAdapter(pagerAdapter);

        // This order defines the indexes that onTabChecked uses: business at 0, fund at 1 and
        // combination at 2.
        pagerAdapter.getFragments().add(new BusinessCalculatorFragment());
        pagerAdapter.getFragments().add(new FundCalculatorFragment());
        pagerAdapter.getFragments().add(new CombinationCalculatorFragment());
        // The adapter was attached before its list was filled, so it has to be told that the list
        // has changed.
        pagerAdapter.notifyDataSetChanged();
        // The limit equals the page count (3), so all pages stay created while the user switches
        // between them, and their entered values and selections survive.
        vpContent.setOffscreenPageLimit(pagerAdapter.getCount());

        // The listener is set before the business button is checked, so that check reaches
        // onTabChecked and selects page 0.
        rgTabs.setOnCheckedChangeListener(this::onTabChecked);

        rbBusiness.setChecked(true);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_business:
                // Passing false jumps to the page without a scroll animation.
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.rb_fund:
                vpContent.setCurrentItem(1, false);
                break;
            case R.id.rb_combination:
                vpContent.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    protected PageOptions.Builder onConfigPage(PageOptions.Builder builder) {
        return builder.setToolbarVisible(true).setTopLevel(true);
    }
}
