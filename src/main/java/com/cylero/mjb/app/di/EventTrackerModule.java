package com.cylero.mjb.app.di;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Exposes the tracking presenter as the event tracker the screens hold.
 */
public class EventTrackerModule {

    public static TrackingPresenter provideEventTracker(TrackingPresenter source){
        return source;
    }
}
