/*
 * Root of the app's activities. onCreate runs the subclass's inject hook (which fills commonUi and
 * the MVP presenter), fills the intent-extra fields, puts the subclass's content view below a
 * title bar, binds the views (ButterKnife), applies the status bar and attaches the presenter to
 * this view; onPostCreate starts the presenter, so a subclass may prepare it in its own onCreate
 * or before calling super.onPostCreate. It also offers the IView transformers, toasts and
 * navigation helpers.
 */
package com.cylero.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.framework.common.R;
import com.cylero.framework.common.ui.CommonUi;
import com.cylero.framework.common.ui.MessageUi;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.ui.toolbar.ToolbarView;
import com.cylero.framework.common.utils.annotation.IntentExtraInjector;
import com.cylero.framework.common.utils.bar.BarConfig;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;

public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity implements IView {

    CommonUi commonUi;
    protected P mvpPresenter;

    private ToolbarView titleBar;
    private View contentView;
    private final ViewLoading loading = new ViewLoading();

    /**
     * Dependency injection; runs first in onCreate.
     */
    protected abstract void inject();

    protected abstract View createContentView();

    /**
     * Status bar settings; by default a light strip above the content.
     */
    protected BarConfig.Builder configure(BarConfig.Builder options) {
        return options;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        IntentExtraInjector.inject(this, getIntent());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = commonUi.getFactory().createToolbar(this);
        titleBar.setTitle(getTitle());
        root.addView(titleBar.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = createContentView();
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        ButterKnife.bind(this);

        configure(new BarConfig.Builder().withColor(ContextCompat.getColor(this, R.color.framework_color_status_bar)))
                .build().apply(this);
        if (mvpPresenter != null) {
            mvpPresenter.attachView(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mvpPresenter != null) {
            mvpPresenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        loading.hideLoading();
        super.onDestroy();
    }

    /**
     * Inflates a layout with this activity's (AppCompat) inflater, without a parent.
     */
    public View inflateView(int layoutRes) {
        return getLayoutInflater().inflate(layoutRes, null);
    }

    public Context getContext() {
        return this;
    }

    public ToolbarView getTitleBar() {
        return titleBar;
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisible(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The activity title is shown in the title bar; it starts with the manifest's label.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public MessageUi getToaster() {
        return commonUi.getFactory().getMessageUi();
    }

    /**
     * The state view over the content view (below the title bar).
     */
    public StateView getStateView() {
        return commonUi.getFactory().createLoadingState(contentView);
    }

    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void closePage() {
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLoading() {
        return loading.bindLoading(this, commonUi, null);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLoading(String message) {
        return loading.bindLoading(this, commonUi, message);
    }

    @Override
    public <T> ObservableTransformer<T, T> stateTransformer(StateView.StateRetryListener listener) {
        return loading.stateTransformer(getStateView(), listener);
    }
}
