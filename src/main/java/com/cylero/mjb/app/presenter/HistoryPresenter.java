package com.cylero.mjb.app.presenter;

import com.cylero.framework.mvp.presenter.BasePresenter;
import com.cylero.mjb.app.calculator.HistoryContract;

/**
 * Has no logic of its own; everything comes from BasePresenter.
 */
public class HistoryPresenter extends BasePresenter<HistoryContract.View> implements HistoryContract.Presenter {

}
