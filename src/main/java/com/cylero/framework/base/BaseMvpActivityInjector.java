/*
 * Injects the MVP presenter into an activity (called by the DI component).
 */
package com.cylero.framework.base;

import com.cylero.framework.base.mvp.IPresenter;

public final class BaseMvpActivityInjector {

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.mvpPresenter = presenter;
    }
}
