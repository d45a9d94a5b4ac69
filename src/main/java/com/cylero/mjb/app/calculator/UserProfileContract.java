package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.interfaces.IUserProfile;

/**
 * Contract for viewing and editing the user's profile fields.
 */
public interface UserProfileContract {

    interface Presenter extends IPresenter<View2> {

        void updateNickname(String nickname);

        void loadProfile();

        void saveProfile();
    }

    interface View2 extends IView {

        void showProfile(IUserProfile profile);

        /**
         * The flag tells the view how to present the given value.
         */
        void showField(String value, boolean memberLevelFlag);

        void showToast(String string);
    }

}
