/*
 * Presenter for a FollowGZHContract view; BasePresenter supplies all of its behaviour.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.app.calculator.FollowGZHContract;

public class FollowGZHPresenter extends BasePresenter<FollowGZHContract.View> implements FollowGZHContract.Presenter {

}
