/*
 * Pairs an avatar view, which shows the user's profile and a chosen image file, with a presenter
 * that uploads that file.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.interfaces.IUserProfile;

import java.io.File;

public interface AvatarContract {

    interface View extends IView {

        void showProfile(IUserProfile profile);

        void showAvatar(File file);
    }

    interface Presenter extends IPresenter<View> {

        void uploadAvatar(File file);
    }

}
