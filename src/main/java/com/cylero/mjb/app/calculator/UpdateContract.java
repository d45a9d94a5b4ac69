/*
 * A presenter checks for an update and hands the result to the view as an UpdateBean to show.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.UpdateBean;

public interface UpdateContract {

    interface Presenter extends IPresenter<View> {

        void checkUpdate();
    }

    interface View extends IView {

        void showUpdate(UpdateBean update);
    }

}
