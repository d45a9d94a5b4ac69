/*
 * Presenter for a CalculatorHostContract view; it declares no members, so BasePresenter supplies
 * everything.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.app.calculator.CalculatorHostContract;

public class CalculatorHostPresenter extends BasePresenter<CalculatorHostContract.View> implements CalculatorHostContract.Presenter {

}
