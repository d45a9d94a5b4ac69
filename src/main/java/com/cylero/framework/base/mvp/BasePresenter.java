/*
 * Base of the MVP presenters: keeps the attached view for the subclasses.
 */
package com.cylero.framework.base.mvp;

public abstract class BasePresenter<V> implements IPresenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }
}
