package com.cylero.mjb.app.di;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Exposes the tracking presenter as the event tracker the screens hold.
 */
public class EventTrackerModule {

    public static BasePresenter provideEventTracker(BasePresenter source){
        return source;
    }
}
