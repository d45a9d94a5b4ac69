package com.cylero.mjb.util.track;

import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.RecordEventReq;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.utils.analytics.EventTracker;

import io.reactivex.schedulers.Schedulers;

/**
 * The screens' second presenter: it sends each tracked event to the server, fire-and-forget.
 */
public class TrackingPresenter implements EventTracker {

    MjbApi apiService;

    @Override
    public void trackEvent(Object page, TrackingEvent event) {
        // A failed record is dropped; tracking never disturbs the page.
        apiService.recordEvent(new RecordEventReq(event.name()))
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> { }, e -> { });
    }
}
