package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.app.calculator.FeedbackContract;

/**
 * Has no logic of its own; everything comes from BasePresenter.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

}
