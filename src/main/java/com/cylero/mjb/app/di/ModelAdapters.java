package com.cylero.mjb.app.di;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Exposes the tracking presenter as a BasePresenter.
 */
public class ModelAdapters {

    public static BasePresenter provideModelAdapter(BasePresenter source){
        return source;
    }
}
