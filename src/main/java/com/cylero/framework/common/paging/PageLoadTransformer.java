/*
 * Wraps one page request so that the loader's views follow its progress according to the loader's
 * current LoadMode. On subscribe it shows the full-page loading state, and on error it reports
 * through ErrorHandler or the refresh view. In doFinally, if no error was seen, it shows content
 * or the error page and ends the refresh, and it closes load-more whenever the source reports no
 * further pages. A per-request flag passes the error outcome from doOnError to doFinally.
 */
package com.cylero.framework.common.paging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import com.cylero.framework.common.error.ErrorHandler;

/**
 * Brief:     加载转换器
 */
public class PageLoadTransformer<T> implements ObservableTransformer<T, T> {
    private PageLoader<T> loader;

    private PageLoadTransformer(PageLoader<T> loader) {
        this.loader = loader;
    }

    public static <T> PageLoadTransformer<T> create(PageLoader<T> loader) {
        return new PageLoadTransformer<>(loader);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // A one-element array lets the anonymous callbacks set and read the flag. It is created on
        // each apply call, so each request has its own flag.
        final boolean[] handled = {false};
        // The trailing subscribeOn(mainThread) makes the doOnSubscribe view update above it run on
        // the Android main thread.
        return upstream
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only MODE_LOADING shows the loading state here; MODE_REFRESH and
                        // MODE_NONE leave the state view as it is.
                        if (loader.getMode() == PagingContract.LoadMode.MODE_LOADING) {
                            loader.getViewProvider().getStateView().showLoading();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Set before the switch, so doFinally skips its success branch for this
                        // request. MODE_NONE matches no case, so an error in that mode changes no
                        // view here.
                        handled[0] = true;
                        switch (loader.getMode()) {
                            case MODE_LOADING:
                                ErrorHandler.getInstance().handle(throwable, loader.getViewProvider().getStateView());
                                break;
                            case MODE_REFRESH:
                                loader.getViewProvider().getRefreshView().finishRefreshWithError();
                                // The error page appears only when the source has nothing to show;
                                // otherwise the existing list stays visible and only the refresh
                                // indicator reports the failure.
                                if (!loader.getSource().hasData(loader)) {
                                    if (loader.getViewProvider().getStateView() != null) {
                                        ErrorHandler.getInstance().handle(throwable, loader.getViewProvider().getStateView());
                                    }
                                }
                                break;
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on completion, error or disposal. Without a provider
                        // there are no views to update.
                        if (loader.getViewProvider() == null) {
                            return;
                        }
                        if (!handled[0]) {
                            switch (loader.getMode()) {
                                case MODE_LOADING:
                                    // After a MODE_LOADING request without error, an empty source
                                    // shows the error page. For example, a first page whose
                                    // response the source did not keep ends on showError, not
                                    // showContent.
                                    if (loader.getSource().hasData(loader)) {
                                        loader.getViewProvider().getStateView().showContent();
                                    } else {
                                        loader.getViewProvider().getStateView().showError();
                                    }
                                    break;
                                case MODE_REFRESH:
                                    if (!loader.getSource().hasData(loader)) {
                                        if (loader.getViewProvider().getStateView() != null) {
                                            loader.getViewProvider().getStateView().showError();
                                        }
                                    }
                                    // Reached only when the refresh ended without an error,
                                    // because the error path already called
                                    // finishRefreshWithError.
                                    loader.getViewProvider().getRefreshView().finishRefresh();
                                    loader.getViewProvider().getRefreshView().resetNoMoreData();
                                    break;
                            }
                        }
                        // Runs on every outcome and in every mode, including MODE_NONE, so
                        // load-more is closed once the source reports that no further page exists.
                        if (loader.getViewProvider().getRefreshView() != null) {
                            if (!loader.getSource().canLoadMore(loader)) {
                                loader.getViewProvider().getRefreshView().finishLoadMore();
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }
}
