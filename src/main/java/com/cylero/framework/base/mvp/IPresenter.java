/*
 * The presenter side of every MVP contract. The screen gives itself to attachView once it is
 * created and calls start when its views are ready.
 */
package com.cylero.framework.base.mvp;

public interface IPresenter<V> {

    void attachView(V view);

    void start();
}
