/*
 * Saves a new nickname to the server. On success it copies the nickname the server returned into
 * the locally stored login result, then tells the view the save is done.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.util.rx.transformer.MainThreadTransformer;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.UpdateUserInfoReq;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.app.calculator.NicknameContract;

public class NicknamePresenter extends BasePresenter<NicknameContract.View> implements NicknameContract.Presenter {

    MjbApi api;

    @Override public void updateNickname(String nickname) {
        final UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.setNickname(nickname);
        api.updateUserInfo(req, null).compose(FailureOnlyTransformer.<UserBean>create())
           .compose(view.bindLoading("正在保存"))
           .doOnNext(resp -> {
               saveUserNickname(resp);
           })
           .compose(MainThreadTransformer.create())
           .subscribe(new EmptyObserver());
    }

    /**
     * The nickname stored locally is the one in the response, not the argument passed to
     * updateNickname.
     */
    private void saveUserNickname(Resp<UserBean> resp) throws Exception {
        // The local copy changes only when a user is logged in and the response carries data;
        // onSaved is called either way, so a response without data still counts as saved.
        if (LoginManager.getInstance().isLoggedIn() && resp.getData() != null) {
            // The stored login result is cast to UserBean; any other type stored there throws
            // ClassCastException.
            UserBean localUser = (UserBean) LoginManager.getInstance().getLoginResult();
            localUser.setNickname(resp.getData().getNickname());
            LoginManager.getInstance().saveLoginResult(localUser);
        }
        view.onSaved();
    }
}
