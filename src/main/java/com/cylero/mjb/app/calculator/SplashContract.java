package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.app.ui.calctab.CalcTab;

import java.util.List;

/**
 * Contract for the splash: the configured main tabs, and the moment to move on.
 */
public interface SplashContract {

    interface Presenter extends IPresenter<View> {

    }

    interface View extends IView {

        void navigateNext();

        void setTabs(List<CalcTab> tabs);
    }
}
