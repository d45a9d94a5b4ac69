package com.cylero.mjb.utils.analytics;

import com.cylero.mjb.tracking.TrackingEvent;

/**
 * Records what the user does on a page (an activity or a fragment).
 */
public interface EventTracker {

    void trackEvent(Object page, TrackingEvent event);
}
