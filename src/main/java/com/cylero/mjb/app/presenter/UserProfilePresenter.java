package com.cylero.mjb.app.presenter;

import io.reactivex.functions.Consumer;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.net.observer.DefaultSubscriber;
import com.cylero.framework.common.util.account.AccountManager;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.ApiObserver;
import com.cylero.mjb.api.req.QueryUserProfileReq;
import com.cylero.mjb.api.req.VersionUsableReq;
import com.cylero.mjb.api.resp.PhoneNumberReq;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.resp.UserProfileBean;
import com.cylero.mjb.api.resp.interfaces.IUserProfile;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.UserProfileContract;

/**
 * Shows the user profile and keeps the cached login result in step with the server copy.
 */
public class UserProfilePresenter extends BasePresenter<UserProfileContract.View> implements UserProfileContract.Presenter {
    MjbApi apiService;

    public UserProfilePresenter() {
    }

    private void loadUserProfile() {
        apiService.getUserProfile(new QueryUserProfileReq())
                .compose(FailureOnlyTransformer.create())
                .compose(IoSchedulers.create())
                .compose(view.bindLifecycle())
                .doOnNext((Consumer<Resp>) this::handleUserProfile)
                .subscribe(new DefaultSubscriber<>());
    }

    private void handleUserProfile(Resp profile) throws Exception {
        // Passes the data on even when it is null; only the cache update below checks for null.
        view.showUserProfile((IUserProfile) profile.getData());
        // keep the cached login data in sync with the latest profile
        if (AccountManager.getInstance().isLoggedIn() && profile.getData() != null) {
            // Assumes the stored login result is a UserBean; the edited bean is saved back so
            // later reads see the new name and icon.
            UserBean bean = (UserBean) AccountManager.getInstance().getLoginResult();
            bean.setIcon(((UserProfileBean) profile.getData()).getIcon());
            bean.setNickname(((UserProfileBean) profile.getData()).getNickname());
            bean.setRealname(((UserProfileBean) profile.getData()).getRealName());
            AccountManager.getInstance().saveLoginResult(bean);
        }
    }

    @Override
    public void refreshUserProfile() {
        // Cached login data is shown at once, then replaced when the server profile arrives.
        if (AccountManager.getInstance().isLoggedIn()) {
            UserBean bean = (UserBean) AccountManager.getInstance().getLoginResult();
            view.showUserProfile(bean);
            loadUserProfile();
        } else {
            // A null profile tells the view the user is logged out; no request is made.
            view.showUserProfile(null);
        }
    }


    @Override
    public void checkPhoneRegistered(final String phone) {
        PhoneNumberReq req = new PhoneNumberReq();
        req.setPhoneNo(phone);
        // Bound with view.lifecycle, not bindLifecycle, and without the IO scheduler transformer
        // used elsewhere.
        apiService.getExistPassword(req)
                .compose(view.lifecycle())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<String>(){
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The result string "1" means the phone exists; any other string means it
                        // does not. A null result throws here.
                        view.showPhoneExists(phone,s.equals("1"));
                    }

                    @Override
                    public void showError(Throwable t) {
                        super.showError(t);
                    }
                });
    }

    @Override
    public void checkVersion() {
        // No failure transformer, so any response, failing or not, reaches handleVersionResult.
        apiService.getVersionUsable(new VersionUsableReq())
                .compose(view.bindLifecycle())
                .compose(IoSchedulers.create())
                .doOnNext((Consumer<Resp>) this::handleVersionResult)
                .subscribe(new DefaultSubscriber<>());
    }

    private void handleVersionResult(Resp resp) throws Exception {
        // Assumes the data is a String; a null passes straight to the view.
        view.showVersion((String) resp.getData());
    }
}
