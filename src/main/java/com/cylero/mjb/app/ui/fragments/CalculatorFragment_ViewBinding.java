/*
 * Looks up CalculatorFragment's five views by id for ButterKnife and stores them into its
 * package-private fields. unbind nulls those fields and throws IllegalStateException if it is
 * called a second time. No click listeners are bound here, because the fragment reacts to the
 * RadioGroup's check listener instead.
 */
package com.cylero.mjb.app.ui.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhwallet.R;

public class CalculatorFragment_ViewBinding implements Unbinder {
  private CalculatorFragment target;

  public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has a different type. The
    // quoted text names the field in that error.
    target.rbBusiness = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rbBusiness'", AppCompatRadioButton.class);
    target.rbFund = Utils.findRequiredViewAsType(source, R.id.rb_fund, "field 'rbFund'", AppCompatRadioButton.class);
    target.rbCombination = Utils.findRequiredViewAsType(source, R.id.rb_combination, "field 'rbCombination'", AppCompatRadioButton.class);
    target.rgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'rgTabs'", RadioGroup.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBusiness = null;
    target.rbFund = null;
    target.rbCombination = null;
    target.rgTabs = null;
    target.vpContent = null;
  }
}
