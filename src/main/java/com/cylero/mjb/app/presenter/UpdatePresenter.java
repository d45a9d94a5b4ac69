/*
 * Presenter that asks the server for update information and passes the unwrapped UpdateBean to the
 * view's showUpdate.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.framework.base.mvp.BasePresenter;
import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.util.rx.transformer.IoSchedulers;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.UpdateReq;
import com.cylero.mjb.api.resp.UpdateBean;
import com.cylero.mjb.api.transform.StrictUnwrapTransformer;
import com.cylero.mjb.app.calculator.UpdateContract;

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {

    MjbApi apiService;

    public UpdatePresenter() {
    }

    @Override
    public void checkUpdate() {
        UpdateReq req = new UpdateReq();
        // Sends a freshly constructed UpdateReq with no fields set. The strict unwrap transformer
        // is applied after the lifecycle and scheduler steps, and only onNext is overridden, so
        // errors and completion are left to EmptyObserver.
        apiService.checkUpdate(req)
                .compose(view.bindToLifecycle())
                .compose(IoSchedulers.create())
                .compose(StrictUnwrapTransformer.create())
                .subscribe(new EmptyObserver<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean bean) {
                        view.showUpdate(bean);
                    }
                });
    }
}
