/*
 * A fragment with an MVP presenter: the presenter is attached to this view right after injection
 * and started in onActivityCreated, after the subclass has set up its views in onViewCreated.
 */
package com.cylero.framework.base;

import android.os.Bundle;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.framework.common.ui.StateView;

import io.reactivex.ObservableTransformer;

public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment implements IView {

    protected P mvpPresenter;

    private final ViewLoading loading = new ViewLoading();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mvpPresenter != null) {
            mvpPresenter.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mvpPresenter != null) {
            mvpPresenter.start();
        }
    }

    @Override
    public void onDestroy() {
        loading.hideLoading();
        super.onDestroy();
    }

    /**
     * The state view over the content view (below the title bar).
     */
    public StateView getStateView() {
        return commonUi.getFactory().createLoadingState(getContentView());
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLoading() {
        return loading.bindLoading(getContext(), commonUi, null);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLoading(String message) {
        return loading.bindLoading(getContext(), commonUi, message);
    }

    @Override
    public <T> ObservableTransformer<T, T> stateTransformer(StateView.StateRetryListener listener) {
        return loading.stateTransformer(getStateView(), listener);
    }
}
