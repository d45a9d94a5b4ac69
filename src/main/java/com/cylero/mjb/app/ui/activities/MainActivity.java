/*
 * Hosts the app's bottom-navigation tabs. The tab list in MainTabRepository.tabs is turned into
 * menu items and matching ViewPager pages, so menu order, list index and page index must stay
 * aligned. Tabs marked as needing login require it; selecting one while logged out opens the
 * password login page instead. EventBus events drive the login flow: an invalid token restarts
 * this activity with a reLogin flag and logs out, a logout selects the first tab, and closing the
 * login page while a first tab that needs login is still locked finishes the activity.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.cylero.framework.base.BaseMvpActivity;
import com.cylero.framework.common.utils.ToastUtils;
import com.cylero.framework.common.utils.app.AppUtils;
import com.cylero.framework.common.utils.app.PermissionUtils;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.login.event.LogoutEvent;
import com.cylero.mjb.api.resp.UpdateBean;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.model.LoginPageClosedEvent;
import com.cylero.mjb.app.model.StringHolder;
import com.cylero.mjb.app.calculator.UpdateContract;
import com.cylero.mjb.app.ui.calctab.CalcTab;
import com.cylero.mjb.app.ui.calctab.WebCalcTab;
import com.cylero.mjb.app.ui.calctab.EnumCalcTab;
import com.cylero.mjb.app.ui.fragments.CalculatorFragment;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.mjb.app.ui.fragments.ToolbarWebFragment;
import com.cylero.mjb.app.ui.pager.FragmentListAdapter;
import com.cylero.mjb.dialog.UpdateDialogFragment;
import com.cylero.mjb.data.MainTabRepository;
import com.cylero.zhwallet.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<UpdateContract.Presenter> implements UpdateContract.View {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.bnv_tabs)
    BottomNavigationView bnvTabs;

    private FragmentListAdapter tabAdapter;
    /**
     * Set by the first back press and cleared 2000 ms later by resetExitFlag.
     */
    private Boolean exitPending = false;
    private final int requestCode = 1000;

    @Override
    protected void inject() {
        AppComponent.create().injectMainActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_main);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying reLogin=true, as sent by onLoginTokenInvalid, opens the login
        // page.
        if (intent != null && intent.getBooleanExtra("reLogin", false)) {
            startActivity(PassWordLoginActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // events only between those two points.
        EventBus.getDefault().register(this);
        setTitleBarVisible(false);
        mvpPresenter.checkUpdate();
        // Created empty. addTab appends the pages during setupTabs in onPostCreate, after this
        // adapter has been attached.
        tabAdapter = new FragmentListAdapter(getSupportFragmentManager());
        vpContent.setAdapter(tabAdapter);
        // A null tint keeps the icons' own colours, which the state lists built in addTab depend
        // on.
        bnvTabs.setItemIconTintList(null);
        bnvTabs.setOnNavigationItemSelectedListener(item -> onTabSelected(item));
    }

    private boolean onTabSelected(MenuItem item) {
        // addTab passes the tab index as the menu order, so the order indexes both
        // MainTabRepository.tabs and the pager pages.
        int index = item.getOrder();
        CalcTab calcTab = MainTabRepository.tabs.get(index);
        if (calcTab != null && calcTab.isLoginRequired() && !LoginManager.getInstance().isLoggedIn()) {
            startActivity(PassWordLoginActivity.class);
            // Returning false leaves the previous tab selected, so the bar never highlights a tab
            // whose page was not shown.
            return false;
        }
        vpContent.setCurrentItem(index, false);
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has attached the adapter, which addTab fills with fragments.
        setupTabs(MainTabRepository.tabs);
    }

    public void setupTabs(List<CalcTab> tabs) {
        Menu menu = bnvTabs.getMenu();
        for (int index = 0; index < tabs.size(); index++) {
            addTab(menu, tabs.get(index), index);
        }
        // Keeps every tab page alive off screen, so switching tabs does not rebuild their
        // fragments. For example, four tabs give a limit of 4.
        vpContent.setOffscreenPageLimit(tabs.size());
        // The pager starts on page 0, so if the first tab needs login and the user is logged out,
        // the login page opens at once.
        if (tabs.size() > 0 && tabs.get(0).isLoginRequired() && !LoginManager.getInstance().isLoggedIn()) {
            startActivity(PassWordLoginActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPageClosed(LoginPageClosedEvent event) {
        // This is the same test as in setupTabs. If the login page closes while the first tab is
        // still locked, the activity finishes instead of showing that tab.
        if (MainTabRepository.tabs.size() > 0 && MainTabRepository.tabs.get(0).isLoginRequired() && !LoginManager.getInstance().isLoggedIn()) {
            finish();
        }
    }

    @Override
    public void showUpdate(UpdateBean updateBean) {
        if (updateBean == null) {
            return;
        }
        // ver_code must be a decimal integer string; anything else throws NumberFormatException
        // here. For example, "12" against an installed versionCode of 11 shows the dialog, while
        // "11" shows nothing.
        int curVer = Integer.parseInt(updateBean.getVer_code());
        if (curVer > AppUtils.getPackageInfo(this).versionCode) {
            // The dialog is given a fixed target path: newVersion.apk at the root of external
            // storage.
            UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(updateBean, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "newVersion.apk");
            dialog.show(getFragmentManager(), "update");
            // The click path asks for storage permission before the download starts.
            dialog.setOnUpdateClickListener(() -> requestDownloadPermission(dialog));
        }
    }

    private void requestDownloadPermission(UpdateDialogFragment dialog) {
        PermissionUtils.requestStorage(this)
                .compose(bindToLifecycle())
                .subscribe(granted -> onDownloadPermissionResult(dialog, granted));
    }

    private void onDownloadPermissionResult(UpdateDialogFragment dialog, Boolean granted) throws Exception {
        // The download starts only with permission; a denial shows a warning toast instead.
        if (granted) {
            dialog.startDownload();
        } else {
            getToaster().showWarning("为保证正常更新,请开启存储权限!");
        }
    }

    private void addTab(final Menu menu, CalcTab calcTab, final int index) {
        // Arguments are group -1, item id index+1 and order index. The id is offset by one, while
        // the order is what onTabSelected reads back as the tab index.
        final MenuItem menuItem = menu.add(-1, index + 1, index, calcTab.labelText());
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable checkedDrawable = getResources().getDrawable(calcTab.normalIconRes());
        Drawable uncheckedDrawable = getResources().getDrawable(calcTab.preIconRes());
        // A state list uses the first entry that matches, so the checked entry must be added
        // before the empty catch-all entry.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateListDrawable.addState(new int[]{}, uncheckedDrawable);
        menuItem.setIcon(stateListDrawable);

        // For web tabs with both icon urls, the icons are replaced by drawables loaded from
        // those two urls. The normal icon load starts only inside the callback for the selected
        // icon, so the new state list is set only once both drawables exist. Until then the resource icons above
        // remain.
        if (calcTab instanceof WebCalcTab) {
            final WebCalcTab webTab = (WebCalcTab) calcTab;
            String selectedIconUrl = webTab.getSelectedIconUrl();
            final String normalIconUrl = webTab.getNormalIconUrl();

            if (!TextUtils.isEmpty(selectedIconUrl) && !TextUtils.isEmpty(normalIconUrl)) {
                Glide.with(this)
                        .load(selectedIconUrl)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(final Drawable checkedDrawable, Transition<? super Drawable> transition) {
                                Glide.with(MainActivity.this)
                                        .load(normalIconUrl)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable uncheckedDrawable, Transition<? super Drawable> transition) {
                                                StateListDrawable stateListDrawable = new StateListDrawable();
                                                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
                                                stateListDrawable.addState(new int[]{}, uncheckedDrawable);
                                                menuItem.setIcon(stateListDrawable);
                                            }
                                        });
                            }
                        });
            }
        }

        // Exactly one page is appended per tab so that page indices follow menu order. An
        // EnumCalcTab whose type matches no case adds a menu item without a page.
        if (calcTab instanceof WebCalcTab) {
            List<Fragment> fragments = tabAdapter.getFragments();
            WebCalcTab webTab = (WebCalcTab) calcTab;
            fragments.add(ToolbarWebFragment.newInstance(webTab.getPageUrl(), webTab.getPageTitle(), true));
        } else if (calcTab instanceof EnumCalcTab) {
            switch (((EnumCalcTab) calcTab).getType()) {
                case TAB_TYPE_CALCULATOR:
                    tabAdapter.getFragments().add(new CalculatorFragment());
                    break;
                case TAB_TYPE_KNOWLEDGE:
                    tabAdapter.getFragments().add(new KnowledgeFragment());
                    break;
                case TAB_TYPE_MINE:
                    tabAdapter.getFragments().add(new MineFragment());
                    break;
            }
        }
        tabAdapter.notifyDataSetChanged();
    }

    // 当token过期 或者未登陆时跳转到登陆界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginTokenInvalid(StringHolder stringHolder) {
        // An empty or null message falls back to the token_invalid string.
        if (!TextUtils.isEmpty(stringHolder.getValue())) {
            getToaster().show(stringHolder.getValue());
        } else {
            getToaster().show(R.string.token_invalid);
        }
        // CLEAR_TOP removes the activities above this one, and the reLogin extra is what
        // onNewIntent checks before opening the login page.
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("reLogin", true);
        startActivity(intent);
        LoginManager.getInstance().logout();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // Guarded because the menu stays empty until setupTabs adds items.
        if (bnvTabs.getMenu().size() > 0) {
            int id = bnvTabs.getMenu().getItem(0).getItemId();
            // Selecting by item id goes through onTabSelected, so a first tab that needs login sends a
            // logged-out user to the login page.
            bnvTabs.setSelectedItemId(id);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only warns and sets exitPending; a second press within 2000 ms
        // finishes. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500
        // ms warn twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                finish();
            } else {
                ToastUtils.getInstance().show(getString(R.string.confirm_exit_tips));
                exitPending = true;
                new Handler().postDelayed(() -> resetExitFlag(), 2000);
            }
            // The back key is consumed in both branches, so the base handling never closes the
            // activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resetExitFlag() {
        exitPending = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
