package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.app.calculator.BrowserContract;

/**
 * Presenter for the browser screen; adds nothing to the base presenter.
 */
public class BrowserPresenter extends BasePresenter<BrowserContract.View> implements BrowserContract.Presenter {
}
