/*
 * Assigns the given TrackingPresenter to a RegisterActivity's eventTracker field, replacing
 * whatever tracker that field held before.
 */
package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.track.TrackingPresenter;

public final class RegisterActivityInjector {
  public static void injectEventTracker(RegisterActivity instance, TrackingPresenter presenter) {
    instance.eventTracker = presenter;
  }
}
