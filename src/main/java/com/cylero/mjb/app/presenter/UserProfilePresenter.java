/*
 * Presenter for the user profile screen. refreshUserProfile shows the cached login result at once,
 * then fetches the server profile, shows it and copies it back into the cached login data; a
 * logged-out user gets a null profile instead. It also checks whether a phone number has a
 * password before opening the reset screen, and it loads a value that decides whether the bill is
 * visible. All requests are bound to the view lifecycle, and two of the three update the view in
 * doOnNext with an EmptyObserver subscriber.
 */
package com.cylero.mjb.app.presenter;

import io.reactivex.functions.Consumer;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.login.LoginManager;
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

public class UserProfilePresenter extends BasePresenter<UserProfileContract.View> implements UserProfileContract.Presenter {
    MjbApi apiService;

    public UserProfilePresenter() {
    }

    /**
     * Called only from refreshUserProfile after a login check, so the request is made for a user
     * who is logged in at that moment.
     */
    private void loadUserProfile() {
        apiService.getUserProfile(new QueryUserProfileReq())
                .compose(FailureOnlyTransformer.create())
                .compose(IoSchedulers.create())
                .compose(view.bindToLifecycle())
                .doOnNext((Consumer<Resp>) this::handleUserProfile)
                .subscribe(new EmptyObserver<>());
    }

    private void handleUserProfile(Resp resp) throws Exception {
        // The data is shown even when it is null; in that case the cache update below is skipped.
        view.showUserProfile((IUserProfile) resp.getData());
        // keep the cached login data in sync with the latest profile
        if (LoginManager.getInstance().isLoggedIn() && resp.getData() != null) {
            // Assumes the cached login result is a UserBean. Only the icon, nickname and real name
            // are overwritten before the bean is saved back.
            UserBean bean = (UserBean) LoginManager.getInstance().getLoginResult();
            bean.setIcon(((UserProfileBean) resp.getData()).getIcon());
            bean.setNickname(((UserProfileBean) resp.getData()).getNickname());
            bean.setRealname(((UserProfileBean) resp.getData()).getRealName());
            LoginManager.getInstance().saveLoginResult(bean);
        }
    }

    @Override
    public void refreshUserProfile() {
        if (LoginManager.getInstance().isLoggedIn()) {
            UserBean bean = (UserBean) LoginManager.getInstance().getLoginResult();
            view.showUserProfile(bean);
            loadUserProfile();
        } else {
            view.showUserProfile(null);
        }
    }


    /**
     * phone is final so the callback can pass it on to openResetPassword.
     */
    @Override
    public void checkPasswordExists(final String phone) {
        PhoneNumberReq req = new PhoneNumberReq();
        req.setPhoneNo(phone);
        // Bound to the view lifecycle, and without the IO scheduler transformer
        // used elsewhere.
        apiService.getExistPassword(req)
                .compose(view.bindToLifecycle())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new ApiObserver<String>(){
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The result string "1" means the phone has a password; any other string
                        // means it has none. A null result throws here.
                        view.openResetPassword(phone,s.equals("1"));
                    }

                    @Override
                    public void showError(Throwable t) {
                        super.showError(t);
                    }
                });
    }

    @Override
    public void loadBillConfig() {
        // Unlike loadUserProfile, no failure transformer is applied here, so handleVersionResult
        // receives the Resp exactly as the API emits it.
        apiService.getVersionUsable(new VersionUsableReq())
                .compose(view.bindToLifecycle())
                .compose(IoSchedulers.create())
                .doOnNext((Consumer<Resp>) this::handleVersionResult)
                .subscribe(new EmptyObserver<>());
    }

    private void handleVersionResult(Resp resp) throws Exception {
        // The data is cast to String and passed on unchanged; data of any other type raises a
        // ClassCastException in the stream.
        view.setBillVisible((String) resp.getData());
    }
}
