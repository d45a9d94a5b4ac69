/*
 * Presenter for a paged knowledge list with banners above it. start takes the PageLoader from the
 * view and gives it two things: a source whose loadPage fetches banners before the first page, and
 * a result consumer that passes each page to the view. The hasBanners flag is set when banners
 * arrive, and it makes hasData report true even when the list holds nothing. The two toItems
 * overloads turn both kinds of API response into fresh mutable lists of IKnowledgeItem.
 */
package com.cylero.mjb.app.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.exception.ApiException;
import com.cylero.framework.common.paging.PageLoader;
import com.cylero.framework.common.paging.PageResult;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.ResponseChecker;
import com.cylero.mjb.api.req.BannerInfoReq;
import com.cylero.mjb.api.req.QueryKnowledgeListReq;
import com.cylero.mjb.api.resp.KnowledgeListWrapper;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.resp.interfaces.IKnowledgeItem;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.KnowledgeListContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class KnowledgeListPresenter extends BasePresenter<KnowledgeListContract.View> implements KnowledgeListContract.Presenter {
    MjbApi apiService;
    /**
     * Taken from the view in start and null before that, which is why refresh checks it.
     */
    private PageLoader<List<IKnowledgeItem>> pager;
    /**
     * Recomputed whenever a start page loads banners, and kept for later pages.
     */
    private boolean hasBanners = false;

    @Override
    public void start() {
        super.start();
        pager = view.getPageLoader();
        setupPager();
    }

    private void setupPager() {
        pager.setSource(new ResponseChecker<List<IKnowledgeItem>>() {

            @Override
            public Observable<List<IKnowledgeItem>> loadPage(int page, int pageSize) {
                // Built but not subscribed here; for the start page it is subscribed only after
                // the banner request emits.
                Observable<List<IKnowledgeItem>> listRequest = apiService.getKnowledgeList(new QueryKnowledgeListReq(page, pageSize))
                        .compose(StrictUnwrapTransformer.create())
                        .compose(IoSchedulers.create())
                        .compose(view.bindToLifecycle())
                        .map((Function<KnowledgeListWrapper, List<IKnowledgeItem>>) KnowledgeListPresenter.this::toItems);
                // on the first page the banner is loaded and shown before the list
                if (page == pager.getPageInfo().getStartPage()) {
                    // The banner request runs first and the list request is chained after it
                    // through flatMap. A banner error, including the ApiException thrown by
                    // toItems, therefore fails the whole page and the list is never loaded.
                    return apiService.getBannerList(BannerInfoReq.queryBanner())
                            .compose(IoSchedulers.create())
                            .compose(view.bindToLifecycle())
                            .map((Function<Resp, List<IKnowledgeItem>>) KnowledgeListPresenter.this::toItems)
                            .doOnNext((Consumer<List<IKnowledgeItem>>) this::onBannersLoaded)
                            .observeOn(Schedulers.io())
                            .flatMap((Function<List<IKnowledgeItem>, ObservableSource<? extends List<IKnowledgeItem>>>) banners -> listRequest);
                }
                return listRequest;
            }

            private void onBannersLoaded(List<IKnowledgeItem> banners) throws Exception {
                hasBanners = !banners.isEmpty();
                view.showBanners((List) banners);
            }

            @Override
            public boolean hasData(PageLoader<List<IKnowledgeItem>> pageLoader) {
                // Example: a start page with zero list items but two banners still reports data,
                // because hasBanners is true.
                return super.hasData(pageLoader) || hasBanners;
            }

        }).setResultConsumer(this::showPage)
                .loadNextPage();
    }

    private void showPage(PageResult<List<IKnowledgeItem>> result) throws Exception {
        // The second argument is true only for the start page, telling the view that this page
        // begins the list.
        view.showItems(result.getData(), result.getPage() == pager.getPageInfo().getStartPage());
        view.onLoadFinished();
    }

    private List<IKnowledgeItem> toItems(Resp resp) throws Exception {
        // Codes 200 and 400 both pass; any other code, for example 500, becomes an ApiException
        // with "500" and the response message.
        if (resp.getCode() != 200 && resp.getCode() != 400) {
            throw new ApiException(String.valueOf(resp.getCode()), resp.getMessage());
        }
        if (resp.getData() != null) {
            // Unchecked cast: the data is assumed to be a collection of IKnowledgeItem, and it is
            // copied into a new list.
            return new ArrayList<>((Collection<IKnowledgeItem>) resp.getData());
        }
        return new ArrayList<>();
    }

    private List<IKnowledgeItem> toItems(KnowledgeListWrapper wrapper) throws Exception {
        List<IKnowledgeItem> items = new ArrayList<>();
        if (wrapper.getPage() != null) {
            items.addAll(wrapper.getPage());
        }
        return items;
    }

    @Override
    public void refresh() {
        // Before start there is no pager, so refresh does nothing.
        if (pager != null) {
            pager.loadNextPage();
        }
    }
}
