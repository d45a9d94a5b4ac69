/*
 * Loads the user's profile when started and uploads a new avatar. The profile request is unwrapped
 * to a UserProfileBean and runs through the view's state transformer, whose retry sends the
 * request again. The result goes to showProfile. An upload sends the file as an image body. If the
 * user is logged in and the response has data, the returned icon is copied into the saved login
 * result before the local file is shown.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.util.rx.transformer.MainSchedulers;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.QueryUserProfileReq;
import com.cylero.mjb.api.req.UpdateUserInfoReq;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.resp.UserProfileBean;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.AvatarContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AvatarPresenter extends BasePresenter<AvatarContract.View> implements AvatarContract.Presenter {

    /**
     * Set by AvatarPresenterInjector; both requests dereference it, so it must be set before
     * start() runs.
     */
    MjbApi apiService;

    @Override
    public void start() {
        super.start();
        loadUserProfile();
    }

    private void loadUserProfile() {
        QueryUserProfileReq req = new QueryUserProfileReq();

        apiService.getUserProfile(req)
                .compose(StrictUnwrapTransformer.create())
                .compose(view.stateTransformer(this::retryLoadProfile))
                .doOnNext(this::onProfileLoaded)
                .compose(MainSchedulers.create())
                .subscribe(new EmptyObserver());
    }

    /**
     * Retry callback for the state view: the StateView argument is ignored and the whole request
     * is built and sent again.
     */
    private void retryLoadProfile(StateView stateView) {
        loadUserProfile();
    }

    private void onProfileLoaded(UserProfileBean data) throws Exception {
        view.showProfile(data);
    }

    @Override
    public void uploadAvatar(File file) {
        RequestBody part = RequestBody.create(MediaType.parse("image/*"), file);

        UpdateUserInfoReq req = new UpdateUserInfoReq();

        apiService.updateUserInfo(req, part)
                .compose(FailureOnlyTransformer.create())
                .compose(view.bindLoading("正在保存头像"))
                .doOnNext(resp -> updateCachedIcon(file, resp))
                .compose(MainSchedulers.create())
                .subscribe(new EmptyObserver());
    }

    private void updateCachedIcon(File file, Resp resp) throws Exception {
        // Nothing is saved when logged out or when the response has no data, but the view still
        // shows the picked file in both cases.
        if (LoginManager.getInstance().isLoggedIn()) {
            if (resp.getData() != null) {
                UserBean user = (UserBean) LoginManager.getInstance().getLoginResult();
                // Only the icon is replaced, so the rest of the saved login result stays as it
                // was.
                user.setIcon(((UserBean) resp.getData()).getIcon());
                LoginManager.getInstance().saveLoginResult(user);
            }
        }

        view.showAvatar(file);
    }
}
