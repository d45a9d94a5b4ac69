/*
 * Runs the account tab. On view creation it shows the version line, registers for login events and
 * asks the presenter for the bill setting and the user profile, and it asks again whenever the
 * page becomes visible or the login state changes. The View methods showUserProfile and
 * setBillVisible turn those answers into the header, the logout button and the bill row.
 * onViewClicked routes every menu click and sends logged-out users to loginActivity for the
 * account-only items. Cache clearing runs as a one-shot Observable, and logout goes through a
 * confirmation dialog.
 */
package com.cylero.mjb.app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylero.framework.base.BaseMvpFragment;
import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.ui.dialog.view.AlertDialogView;
import com.cylero.framework.common.util.cache.CacheHelper;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.login.event.LoginStateChangedEvent;
import com.cylero.framework.common.util.page.PageOptions;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.resp.interfaces.IUserProfile;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.UserProfileContract;
import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.CollectionsActivity;
import com.cylero.mjb.app.ui.activities.FollowGZHActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.activities.ProfileActivity;
import com.cylero.mjb.app.ui.activities.ResetPwdActivity;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.util.TextFormatUtils;
import com.cylero.mjb.util.track.TrackingPresenter;
import com.cylero.zhwallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<UserProfileContract.Presenter>
        implements UserProfileContract.View {

    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nickname)
    AppCompatTextView tvNickname;
    @BindView(R.id.btn_logout)
    View btnLogout;
    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;
    @BindView(R.id.bill_layout)
    LinearLayout billLayout;

    /**
     * Read on the profile, bill, collection, reset-password and logout paths to record a
     * TrackingEvent before acting.
     */
    protected TrackingPresenter eventTracker;

    /**
     * Every redirect for a logged-out user starts this activity, so changing it here changes all
     * of them.
     */
    Class<? extends Activity> loginActivity = PassWordLoginActivity.class;

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectMineFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView; without this registration, onUserChanged
        // never fires.
        EventBus.getDefault().register(this);

        tvVersion.setText(getResources().getString(R.string.mine_current_version_format, "2.3.0"));

        // 检测是否能获取账单信息
        mvpPresenter.loadBillConfig();

        // refresh user profile
        mvpPresenter.refreshUserProfile();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.fragment_mine);
    }

    @Override
    protected PageOptions.Builder onConfigPage(PageOptions.Builder builder) {
        return builder.setToolbarVisible(false).setFitsSystemWindows(false);
    }

    @OnClick({R.id.iv_head_image, R.id.btn_logout, R.id.btn_view_profile,
            R.id.btn_reset_password, R.id.btn_my_collection, R.id.btn_my_bill,
            R.id.btn_clear_cache, R.id.btn_follow_gzh})
    public void onViewClicked(View view) {
        // Only follow, clear cache and logout work without a login; head image, profile, bill,
        // collection and password reset each check LoginManager first.
        switch (view.getId()) {
            case R.id.btn_follow_gzh:
                startActivity(FollowGZHActivity.class);
                break;
            // Same destination as the profile button, but no tracking event is recorded.
            case R.id.iv_head_image:
                if (LoginManager.getInstance().isLoggedIn()) {
                    startActivity(ProfileActivity.class);
                } else {
                    startActivity(loginActivity);
                }
                break;

            case R.id.btn_view_profile:
                if (LoginManager.getInstance().isLoggedIn()) {
                    eventTracker.trackEvent(this, TrackingEvent.PERSONAL_INFO);
                    startActivity(ProfileActivity.class);
                } else {
                    startActivity(loginActivity);
                }
                break;
            case R.id.btn_my_bill:
                if (LoginManager.getInstance().isLoggedIn()) {
                    eventTracker.trackEvent(this, TrackingEvent.MY_BILL);
                    UserBean userBean = (UserBean) LoginManager.getInstance().getLoginResult();
                    // The parse result only decides whether to go on; the URL that is opened is
                    // built by string concatenation from the user's phone number, token id and
                    // customer number.
                    HttpUrl httpUrl = HttpUrl.parse("https://bill.example/#/login");
                    if (httpUrl != null) {
                        String url = "https://bill.example/#/login?username=" +   userBean.getPhoneno() +
                                "&tokenid=" + userBean.getTokenid() +
                                "&custNo=" + userBean.getCustno();
                        startActivity(BrowserActivity.createIntent(getContext(), "我的账单", url));

                    }
                } else {
                    startActivity(loginActivity);
                }
                break;
            case R.id.btn_my_collection:
                if (LoginManager.getInstance().isLoggedIn()) {
                    eventTracker.trackEvent(this, TrackingEvent.COLLECTION_LOG);
                    startActivity(CollectionsActivity.class);
                } else {
                    startActivity(loginActivity);
                }
                break;
            case R.id.btn_reset_password:
                if (LoginManager.getInstance().isLoggedIn()) {
                    eventTracker.trackEvent(this, TrackingEvent.RESET_PWD);
                    UserBean user = (UserBean) LoginManager.getInstance().getLoginResult();
                    // No screen opens here; ResetPwdActivity is started from openResetPassword,
                    // with the needValidate flag that method receives.
                    mvpPresenter.checkPasswordExists(user.getPhoneno());
                }
                else {
                    startActivity(loginActivity);
                }
                break;
            case R.id.btn_clear_cache:
                clearCache();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {
        final AlertDialogView dialog = commonUi.getFactory().createAlertDialog(getContext());
        dialog.setTitle("退出登录");
        dialog.setContent("确认要退出登录吗？");
        dialog.setPositiveButton("确认", view -> onLogoutConfirmed(dialog, view));
        dialog.setNegativeButton("取消", view -> dismissDialog(dialog, view));
        dialog.show();
    }

    private void onLogoutConfirmed(AlertDialogView dialog, View view) {
        // The event is recorded while the user is still logged in, before LoginManager.logout
        // runs.
        eventTracker.trackEvent(this, TrackingEvent.LOGIN_OUT);
        dialog.dismiss();
        LoginManager.getInstance().logout();
    }

    private static void dismissDialog(AlertDialogView dialog, View view) {
        dialog.dismiss();
    }

    private void clearCache() {
        // Glide's clearDiskCache must not run on the main thread, so the work sits in an
        // Observable passed through the IoSchedulers transformer. bindToLifecycle ties the stream
        // to the fragment's lifecycle, and EmptyObserver receives the end of the stream and any
        // error.
        Observable.create(this::runClearCacheTask)
                .compose(IoSchedulers.create())
                .compose(bindToLifecycle())
                .doOnNext(this::onCacheCleared)
                .subscribe(new EmptyObserver());
    }

    /**
     * This emits exactly one true and then completes, so the confirmation message appears once. A
     * thrown exception goes to EmptyObserver instead.
     */
    private void runClearCacheTask(ObservableEmitter<Boolean> emitter) throws Exception {
        CacheHelper.clear();
        Glide.get(getContext()).clearDiskCache();
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * The emitted value is ignored; reaching this method is what signals that both caches were
     * cleared.
     */
    private void onCacheCleared(Object result) throws Exception {
        getToaster().show("缓存已清理");
    }

    @Override
    public void showUserProfile(IUserProfile userProfile) {
        // A null profile is the logged-out state: default avatar, placeholder name and hidden
        // logout button.
        if (userProfile == null) {
            ivHeadImage.setImageResource(R.mipmap.icon_grzl_tx);
            tvNickname.setText("未登录");
            btnLogout.setVisibility(View.GONE);
            return;
        }
        btnLogout.setVisibility(View.VISIBLE);
        // Glide also shows the default avatar while loading and when the load fails.
        if (!TextUtils.isEmpty(userProfile._getHeadImageUrl())) {
            Glide.with(ivHeadImage)
                    .load(userProfile._getHeadImageUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_grzl_tx).error(R.mipmap.icon_grzl_tx))
                    .into(ivHeadImage);
        }
        else {
            ivHeadImage.setImageResource(R.mipmap.icon_grzl_tx);
        }

        String nickname = userProfile._getNickName();
        String realName = userProfile._getRealName();
        // The display name falls back from nickname to real name to the formatted phone number;
        // with an empty nickname and a non-empty real name, the real name shows.
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        }
        else if (!TextUtils.isEmpty(realName)) {
            tvNickname.setText(realName);
        }
        else {
            String phoneNumber = userProfile._getPhoneNumber();
            tvNickname.setText(TextFormatUtils.formatPhoneNumber(phoneNumber));
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread; the same two loads as in onViewCreated
     * run again, so the header and bill row follow a login or logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChanged(final LoginStateChangedEvent event) {
        mvpPresenter.refreshUserProfile();
        mvpPresenter.loadBillConfig();
    }
    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // Skips the refresh while the presenter is not yet set.
        if (mvpPresenter != null) {
            // refresh
            mvpPresenter.refreshUserProfile();
            mvpPresenter.loadBillConfig();
        }
    }

    @Override
    public void openResetPassword(String phoneNumber, boolean needValidate) {
        startActivity(ResetPwdActivity.createIntent(getActivity(), phoneNumber, needValidate));
    }

    @Override
    public void setBillVisible(String configValue) {
        // Only the exact string "1" shows the bill row; "0" or any other value hides it.
        if (configValue.equals("1")) {
            billLayout.setVisibility(View.VISIBLE);
        } else  {
            billLayout.setVisibility(View.GONE);
        }

    }
}
