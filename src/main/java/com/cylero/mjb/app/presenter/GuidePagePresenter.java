/*
 * Presenter for a GuidePageContract view; BasePresenter supplies all of its behaviour.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.app.calculator.GuidePageContract;

public class GuidePagePresenter extends BasePresenter<GuidePageContract.View> implements GuidePageContract.Presenter {

}
