/*
 * Drives the splash screen. start runs a three-second timer that moves the view on through
 * navigateNext, and at the same time loads the main tab configuration. Both chains pass through
 * SchedulerTransformer and the view's lifecycle binding. Tab items become CalcTab objects, and the
 * mine tab is appended before the view gets the list. Load errors are only printed.
 */
package com.cylero.mjb.app.presenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.util.rx.transformer.SchedulerTransformer;
import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.QueryMainTabConfigReq;
import com.cylero.mjb.api.resp.MainTabItem;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.SplashContract;
import com.cylero.mjb.app.ui.calctab.CalcTab;
import com.cylero.mjb.app.ui.calctab.CalcTabType;
import com.cylero.mjb.app.ui.calctab.EnumCalcTab;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainTabPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    MjbApi api;

    private Disposable disposable;
    private final int maxRetries = 3;
    private final int retryDelay = 3;

    @Override public void start() {
        super.start();
        // Notifies the view once three seconds after start
        Observable.timer(3L, TimeUnit.SECONDS)
           .compose(SchedulerTransformer.create())
           .compose(view.bindToLifecycle())
           .doOnSubscribe((Consumer<Disposable>) handle -> setDisposable(handle))
           .doOnNext((Consumer<Long>) tick -> {
               onTimerTick(tick);
           })
           .subscribe(new EmptyObserver());
        // The tab load starts right after the timer is subscribed and does not wait for it; the
        // two chains finish independently.
        loadMainTabs();
    }

    private void setDisposable(Disposable handle) throws Exception {
        disposable = handle;
    }

    private void onTimerTick(Long tick) throws Exception {
        // The tick value is ignored; Observable.timer emits once, so navigateNext is called at
        // most once per start.
        view.navigateNext();
    }

    private void loadMainTabs() {
        api.getMainTabConfig(new QueryMainTabConfigReq())
           .compose(StrictUnwrapTransformer.<List<MainTabItem>>create())
           .compose(SchedulerTransformer.create())
           .compose(view.bindToLifecycle())
           .doOnNext((Consumer<List<MainTabItem>>) items -> {
               showTabs(items);
           })
           .doOnError((Consumer<Throwable>) throwable -> {
               logError(throwable);
           })
           .subscribe(new EmptyObserver());
    }

    private void showTabs(List<MainTabItem> items) throws Exception {
        final List<CalcTab> tabs = new ArrayList<>();
        // Items whose toTab returns null are dropped instead of aborting the whole list.
        for (MainTabItem tabData : items) {
            final CalcTab calcTab = tabData.toTab();
            if (calcTab != null) {
                tabs.add(calcTab);
            }
        }
        // With three items of which one maps to null, tabs holds two entries here and three after
        // the mine tab; if every item maps to null, setTabs is never called.
        if (tabs.size() == 0) {
            return;
        }
        // The "mine" tab always comes after the configured tabs
        final CalcTab mineTab = EnumCalcTab.from(CalcTabType.TAB_TYPE_MINE);
        tabs.add(mineTab);

        view.setTabs(tabs);
    }

    /**
     * A null throwable is ignored; after logging, the error still reaches the EmptyObserver,
     * because doOnError does not consume it.
     */
    private static void logError(Throwable throwable) throws Exception {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

 }
