/*
 * Presenter for a CalculateResultContract view; it declares no members, so BasePresenter supplies
 * everything.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.app.calculator.CalculateResultContract;

public class CalculateResultPresenter extends BasePresenter<CalculateResultContract.View> implements CalculateResultContract.Presenter {

}
