package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;

import java.util.List;

/**
 * Contract for a screen showing supported terms and rates.
 */
public interface SupportRateContract {

    interface Presenter extends IPresenter<View2> {

        void loadTerms();

        void loadRates();

        void refresh();
    }

    interface View2 extends IView {

        void showTerms(List<ISupportTerm> list);

        void showRates(List<ISupportRate> list);

        /**
         * Receives the same element type as showRates, for a detail view.
         */
        void showRateDetails(List<ISupportRate> list);
    }

}
