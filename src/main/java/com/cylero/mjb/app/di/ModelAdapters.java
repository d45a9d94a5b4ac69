package com.cylero.mjb.app.di;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Exposes the tracking presenter as a TrackingPresenter.
 */
public class ModelAdapters {

    public static TrackingPresenter provideModelAdapter(TrackingPresenter source){
        return source;
    }
}
