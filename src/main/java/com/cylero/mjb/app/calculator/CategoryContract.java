package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.app.ui.calctab.CalcTab;

import java.util.ArrayList;

/**
 * Contract for showing calculator categories, or an empty state.
 */
public interface CategoryContract {

    interface Presenter extends IPresenter<View2> {

    }

    interface View2 extends IView {

        void showEmpty();

        void showCategories(ArrayList<CalcTab> data);
    }
}
