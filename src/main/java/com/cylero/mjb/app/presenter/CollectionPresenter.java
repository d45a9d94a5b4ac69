/*
 * Shows the user's collected knowledge items page by page and removes single items from the
 * collection. On start it takes the view's PageLoader, gives it a source that queries the
 * collected list by page number and size, and requests the first page. Each page result reaches
 * the view with a flag that tells whether it is the start page. cancelCollect deletes one record
 * by the item's id and calls the caller's listener once the response passes the failure check.
 */
package com.cylero.mjb.app.presenter;

import io.reactivex.Observable;

import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.paging.PageLoader;
import com.cylero.framework.common.paging.PageResult;
import com.cylero.framework.common.util.rx.transformer.MainThreadTransformer;
import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.ResponseChecker;
import com.cylero.mjb.api.req.DeleteCollectRecordReq;
import com.cylero.mjb.api.req.QueryCollectedKnowledgeListReq;
import com.cylero.mjb.api.resp.KnowledgeListWrapper;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.resp.interfaces.ICollectionItem;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.app.calculator.CollectionItemContract;

import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionItemContract.View> implements CollectionItemContract.Presenter {

    /**
     * Injected by CollectionPresenterInjector; both the page source and cancelCollect dereference
     * it.
     */
    MjbApi api;

    /**
     * Assigned in start before loadNextPage runs, because showCollectionPage compares each result
     * against this loader's start page.
     */
    PageLoader<List<ICollectionItem>> pageLoader;

    @Override public void start() {
        super.start();
        pageLoader = view.getPageLoader();
        pageLoader.setSource(new ResponseChecker<List<ICollectionItem>>() {
            @Override public Observable<List<ICollectionItem>> loadPage(int pageNum, int pageSize) {
                // FailureOnlyTransformer keeps the whole Resp wrapper, which is why extractItems
                // reads getData before getPage.
                return api.getCollectedKnowledgeList(new QueryCollectedKnowledgeListReq(pageNum, pageSize))
                          .compose(FailureOnlyTransformer.<KnowledgeListWrapper>create())
                          .map(resp -> {
                              return extractItems(resp);
                          });
            }
            private List<ICollectionItem> extractItems(Resp<KnowledgeListWrapper> resp)
                throws Exception {
                // Copied into a new list typed as ICollectionItem, so the page elements only need
                // to implement that interface.
                return new ArrayList<>(resp.getData().getPage());
            }
        }).setResultConsumer(listPageResult -> showCollectionPage(listPageResult)).loadNextPage();
    }

    // The boolean tells the view whether this is the first page
    private void showCollectionPage(PageResult<List<ICollectionItem>> listPageResult) throws Exception {
        // If the start page is 1, a result for page 1 passes true and a result for page 2 passes
        // false.
        view.showItems(listPageResult.getData()
            , listPageResult.getPage() == pageLoader.getPageInfo().getStartPage());
    }


    @Override public void cancelCollect(ICollectionItem item, final CollectionItemContract.Listener listener) {
        // listener.onSuccess runs only after the delete response passes FailureOnlyTransformer; on
        // an error doOnNext is skipped and the listener is never called.
        api.deleteCollect(new DeleteCollectRecordReq().setCollectId(item._getId()))
            .compose(FailureOnlyTransformer.<Object>create())
            .compose(view.bindLoading("正在取消收藏"))
            .doOnNext(objectResp -> {
                notifyCancelSuccess(listener, objectResp);
            })
           .compose(MainThreadTransformer.create())
           .subscribe(new EmptyObserver());
    }

    private static void notifyCancelSuccess(CollectionItemContract.Listener listener, Resp<Object> objectResp)
        throws Exception {
        listener.onSuccess();
    }
}
