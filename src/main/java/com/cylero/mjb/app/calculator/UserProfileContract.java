package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.interfaces.IUserProfile;

/**
 * Contract for the mine tab: the user's profile, the password entry and the bill switch.
 */
public interface UserProfileContract {

    interface Presenter extends IPresenter<View> {

        void refreshUserProfile();

        void checkPasswordExists(String phone);

        void loadBillConfig();
    }

    interface View extends IView {

        void showUserProfile(IUserProfile profile);

        /**
         * The flag tells whether the phone already has a password.
         */
        void openResetPassword(String phone, boolean exists);

        void setBillVisible(String configValue);
    }

}
