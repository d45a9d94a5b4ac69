/*
 * Loads loan-calculator settings from the API and hands them to the view as one list of terms and
 * two lists of rate options, one for business loans and one for fund loans. Each load method runs
 * the same chain. It queries the configurations, unwraps the response strictly, binds a loading
 * message, converts the beans and pushes them to the view in doOnNext. The MainThreadTransformer
 * comes after that step, and an EmptyObserver subscribes. Every rate bean holds a BaseRateProvider
 * rather than a fixed number, so a rate is worked out from whichever term it is later given.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.util.rx.transformer.MainThreadTransformer;
import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.QueryConfigurationReq;
import com.cylero.mjb.api.resp.ConfigurationBean;
import com.cylero.mjb.api.resp.SupportAdapterRateBean;
import com.cylero.mjb.api.resp.SupportAdapterTermBean;
import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.SupportRateContract;

import java.util.ArrayList;
import java.util.List;

public class CalculatorPresenter extends BasePresenter<SupportRateContract.View> implements SupportRateContract.Presenter {

    /**
     * Set by CalculatorPresenterInjector, not by a constructor; every load method dereferences it,
     * so it must be injected before any load call.
     */
    MjbApi api;

    /**
     * Reads the business base rate from a term; the same instance goes into every bean that
     * toBusinessRateBeans builds.
     */
    private ISupportRate.BaseRateProvider businessRateProvider = term -> businessBaseRate(term);

    /**
     * The cast means only SupportAdapterTermBean terms may reach this provider; any other
     * ISupportTerm throws ClassCastException.
     */
    private static float businessBaseRate(ISupportTerm term) {
        return ((SupportAdapterTermBean) term).getBusinessBaseRate();
    }

    /**
     * Reads the fund base rate from a term; shared by every bean that toFundRateBeans builds.
     */
    private ISupportRate.BaseRateProvider fundRateProvider = term -> fundBaseRate(term);

    private static float fundBaseRate(ISupportTerm term) {
        return ((SupportAdapterTermBean) term).getFundBaseRate();
    }

    /**
     * Terms come from a plain map over the configuration list, so the view gets one
     * SupportAdapterTermBean per configuration, in server order.
     */
    @Override public void loadCalculatorTerms() {
        api.getConfigurations(QueryConfigurationReq.queryCalculatorTerms())
           .compose(StrictUnwrapTransformer.<List<ConfigurationBean>>create())
           .compose(view.bindLoading("正在获取支持的期数列表"))
           .map(beans -> {
               return toTermBeans(beans);
           })
           .doOnNext(termItems -> {
               showTerms(termItems);
           })
           .compose(MainThreadTransformer.create())
           .subscribe(new EmptyObserver());
    }

    /**
     * Preserves input order; an empty configuration list yields an empty term list rather than an
     * error.
     */
    private static List<SupportAdapterTermBean> toTermBeans(List<ConfigurationBean> items)
        throws Exception {
        List<SupportAdapterTermBean> terms = new ArrayList<>();
        for (ConfigurationBean item : items) {
            terms.add(new SupportAdapterTermBean(item));
        }
        return terms;
    }

    private void showTerms(List<SupportAdapterTermBean> terms) throws Exception {
        view.showTerms(terms);
    }

    /**
     * Business rates follow the same chain as the terms, but the conversion prepends a base-rate
     * entry before the configured rates.
     */
    @Override public void loadBusinessRates() {
        api.getConfigurations(QueryConfigurationReq.queryCalculatorBusinessRatesList())
           .compose(StrictUnwrapTransformer.<List<ConfigurationBean>>create())
           .compose(view.bindLoading("正在获取最新的商业贷款利率"))
           .map(rateItems -> {
               return toBusinessRateBeans(rateItems);
           })
           .doOnNext(rateBeans -> {
               showBusinessRates(rateBeans);
           })
           .compose(MainThreadTransformer.create())
           .subscribe(new EmptyObserver());
    }

    // The first entry is the plain base rate, followed by the configured rates
    private List<SupportAdapterRateBean> toBusinessRateBeans(List<ConfigurationBean> rateItems) throws Exception {
        // With two configured items the result holds three beans: index 0 is the bare base rate
        // and indices 1 and 2 wrap the items, all sharing businessRateProvider.
        List<SupportAdapterRateBean> result = new ArrayList<>();
        result.add(new SupportAdapterRateBean(businessRateProvider));
        for (ConfigurationBean item : rateItems) {
            result.add(new SupportAdapterRateBean(item, businessRateProvider));
        }
        return result;
    }

    private void showBusinessRates(List<SupportAdapterRateBean> rateBeans) throws Exception {
        view.showBusinessRates(rateBeans);
    }

    /**
     * Fund rates mirror loadBusinessRates but use the fund query and fundRateProvider.
     */
    @Override public void loadFundRates() {
        api.getConfigurations(QueryConfigurationReq.queryCalculatorFundRatesList())
           .compose(StrictUnwrapTransformer.<List<ConfigurationBean>>create())
           .compose(view.bindLoading("正在获取最新的公积金贷款利率"))
           .map(rateItems -> {
               return toFundRateBeans(rateItems);
           })
           .compose(view.bindLoading("正在获取最新的公积金贷款利率"))
           .doOnNext(rateBeans -> {
               showFundRates(rateBeans);
           })
           .compose(MainThreadTransformer.create())
           .subscribe(new EmptyObserver());
    }

    /**
     * Same layout as toBusinessRateBeans, so index 0 is always the bare fund base rate even when
     * the server returns no items.
     */
    private List<SupportAdapterRateBean> toFundRateBeans(List<ConfigurationBean> rateItems) throws Exception {
        List<SupportAdapterRateBean> result = new ArrayList<>();
        result.add(new SupportAdapterRateBean(fundRateProvider));
        for (ConfigurationBean item : rateItems) {
            result.add(new SupportAdapterRateBean(item, fundRateProvider));
        }
        return result;
    }

    private void showFundRates(List<SupportAdapterRateBean> rateBeans) throws Exception {
        view.showFundRates(rateBeans);
    }
}
