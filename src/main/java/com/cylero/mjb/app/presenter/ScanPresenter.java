package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.app.calculator.ScanContract;

/**
 * Has no logic of its own; everything comes from BasePresenter.
 */
public class ScanPresenter extends BasePresenter<ScanContract.View> implements ScanContract.Presenter {

}
