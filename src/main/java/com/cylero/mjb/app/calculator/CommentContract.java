package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;

/**
 * Contract for submitting a comment text.
 */
public interface CommentContract {

    interface Presenter extends IPresenter<View2> {

        void submitComment(String comment);
    }

    interface View2 extends IView {

        void onSubmitSuccess();
    }

}
