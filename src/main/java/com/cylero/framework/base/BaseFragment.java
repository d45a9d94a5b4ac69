/*
 * Root of the app's fragments. onCreate runs the subclass's inject hook and fills the @Argument
 * fields from the arguments; onCreateView puts the subclass's content view below a title bar set
 * up from the page options, and binds the views (ButterKnife). The page counts as visible while
 * the fragment is resumed and visible to the user (ViewPager pages), and onPageVisible and
 * onPageInvisible report each change.
 */
package com.cylero.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylero.framework.common.base.view.LifecycleView;
import com.cylero.framework.common.ui.CommonUi;
import com.cylero.framework.common.ui.MessageUi;
import com.cylero.framework.common.ui.toolbar.ToolbarView;
import com.cylero.framework.common.util.args.Argument;
import com.cylero.framework.common.util.page.PageOptions;
import com.cylero.framework.common.util.state.StateSaver;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

public abstract class BaseFragment extends RxFragment implements LifecycleView {

    protected CommonUi commonUi;

    private ToolbarView titleBar;
    private View contentView;
    private boolean pageVisible = false;

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisible(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dependency injection; runs first in onCreate.
     */
    protected abstract void injectDependencies();

    protected abstract View createContentView();

    /**
     * Page options; by default no title bar.
     */
    protected PageOptions.Builder onConfigPage(PageOptions.Builder builder) {
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        injectArguments();
    }

    private void injectArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        for (Class<?> type = getClass(); type != BaseFragment.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Argument argument = field.getAnnotation(Argument.class);
                if (argument != null && arguments.containsKey(argument.key())) {
                    StateSaver.setField(this, field, arguments.get(argument.key()));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = commonUi.getFactory().createToolbar(getContext());
        root.addView(titleBar.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = createContentView();
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        PageOptions options = onConfigPage(new PageOptions.Builder()).build();
        // A page whose host activity already shows its title bar does not add a second one.
        setTitleBarVisible(options.isToolbarVisible() && !hostShowsTitleBar());
        if (options.isTopLevel()) {
            titleBar.setBackButtonEnable(false);
        }
        root.setFitsSystemWindows(options.isFitsSystemWindows());
        ButterKnife.bind(this, root);
        return root;
    }

    private boolean hostShowsTitleBar() {
        return getActivity() instanceof BaseActivity
                && ((BaseActivity) getActivity()).getTitleBar().getView().getVisibility() == View.VISIBLE;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePageVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePageVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePageVisible();
    }

    private void updatePageVisible() {
        boolean visible = isResumed() && getUserVisibleHint();
        if (visible != pageVisible) {
            pageVisible = visible;
            if (visible) {
                onPageVisible();
            } else {
                onPageInvisible();
            }
        }
    }

    protected void onPageVisible() {
    }

    protected void onPageInvisible() {
    }

    /**
     * Inflates a layout with the host activity's (AppCompat) inflater, without a parent.
     */
    public View inflateView(int layoutRes) {
        return LayoutInflater.from(getContext()).inflate(layoutRes, null);
    }

    public View getContentView() {
        return contentView;
    }

    public ToolbarView getTitleBar() {
        return titleBar;
    }

    public MessageUi getToaster() {
        return commonUi.getFactory().getMessageUi();
    }

    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(getContext(), activityClass));
    }
}
