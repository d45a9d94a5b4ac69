/*
 * Injects the MVP presenter into a fragment (called by the DI component).
 */
package com.cylero.framework.base;

import com.cylero.framework.base.mvp.IPresenter;

public final class BaseMvpFragmentInjector {

    public static <P extends IPresenter> void injectPresenter(BaseMvpFragment<P> instance, P presenter) {
        instance.mvpPresenter = presenter;
    }
}
