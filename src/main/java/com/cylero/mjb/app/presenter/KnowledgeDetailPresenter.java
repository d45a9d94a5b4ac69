/*
 * Presenter for one knowledge item's detail screen: it loads the item to learn whether it is
 * collected, then adds or removes it from the collection, and reports each outcome through
 * view.setCollected. setKnowledgeId must run before start, addCollect or removeCollect, because
 * all three build their request from knowledgeId. apiService must already be injected. Each
 * request passes through a failure transformer, the IO schedulers, the view lifecycle and the main
 * schedulers, and is then subscribed with an EmptyObserver, so each view update sits in doOnNext
 * rather than in the observer.
 */
package com.cylero.mjb.app.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.framework.common.util.rx.transformer.MainSchedulers;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.CollectReq;
import com.cylero.mjb.api.req.DeleteCollectRecordReq;
import com.cylero.mjb.api.req.QueryKnowledgeDetailReq;
import com.cylero.mjb.api.resp.KnowledgeDetailBean;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.transform.FailureOnlyTransformer;
import com.cylero.mjb.app.calculator.KnowledgeDetailContract;

public class KnowledgeDetailPresenter extends BasePresenter<KnowledgeDetailContract.View> implements KnowledgeDetailContract.Presenter {
    /**
     * Null until setKnowledgeId is called.
     */
    private String knowledgeId;
    MjbApi apiService;

    public KnowledgeDetailPresenter() {
    }

    @Override
    public void start() {
        super.start();
        Observable detailRequest = apiService.getKnowledgeDetail(new QueryKnowledgeDetailReq().setId(knowledgeId))
                .compose(FailureOnlyTransformer.create());
        detailRequest.compose(IoSchedulers.create())
                .compose(view.bindToLifecycle())
                .doOnNext((Consumer<Resp>) resp -> view.setCollected(((KnowledgeDetailBean) resp.getData()).isCollected()))
                .compose(MainSchedulers.<Resp>create())
                .subscribe(new EmptyObserver());

    }

    @Override
    public void setKnowledgeId(String id) {
        this.knowledgeId = id;
    }

    @Override
    public void removeCollect() {
        // The stored knowledgeId is sent as the collect id; once a response arrives, the view is
        // told the item is no longer collected.
        apiService.deleteCollect(new DeleteCollectRecordReq().setCollectId(knowledgeId))
                .compose(FailureOnlyTransformer.create())
                .compose(IoSchedulers.create())
                .compose(view.bindToLifecycle())
                .doOnNext((Consumer<Resp>) resp -> view.setCollected(false))
                .compose(MainSchedulers.<Resp>create())
                .subscribe(new EmptyObserver());
    }

    @Override
    public void addCollect() {
        apiService.addCollect(CollectReq.collectKnowledge(knowledgeId))
                .compose(FailureOnlyTransformer.create())
                .compose(IoSchedulers.create())
                .compose(view.bindToLifecycle())
                .doOnNext((Consumer<Resp>) resp -> view.setCollected(true))
                .compose(MainSchedulers.<Resp>create())
                .subscribe(new EmptyObserver());
    }
}
