/*
 * The presenter takes the new nickname string, and the view learns through onSaved that the update
 * went through.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for saving a new nickname.
 */
public interface NicknameContract {

    interface Presenter extends IPresenter<View> {

        void updateNickname(String nickname);
    }

    interface View extends IView {

        void onSaved();
    }

}
