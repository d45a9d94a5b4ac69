/*
 * Declares three loads, one each for calculator terms, business rates and fund rates. Each has its
 * own presenter method and a matching view method. The view methods take wildcard lists, so a list
 * of any subtype can be passed straight through.
 */
package com.cylero.mjb.app.calculator;

import com.cylero.framework.base.mvp.IPresenter;
import com.cylero.framework.base.mvp.IView;
import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;

import java.util.List;

public interface SupportRateContract {

    interface Presenter extends IPresenter<View> {

        void loadCalculatorTerms();

        void loadBusinessRates();

        void loadFundRates();
    }

    interface View extends IView {

        void showTerms(List<? extends ISupportTerm> list);

        void showBusinessRates(List<? extends ISupportRate> list);

        /**
         * Receives the same element type as showBusinessRates, for the fund rates.
         */
        void showFundRates(List<? extends ISupportRate> list);
    }

}
