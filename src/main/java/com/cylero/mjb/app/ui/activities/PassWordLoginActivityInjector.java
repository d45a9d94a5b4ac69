/*
 * Assigns the given TrackingPresenter to a PassWordLoginActivity's eventTracker field, replacing
 * whatever tracker that field held before.
 */
package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.track.TrackingPresenter;

public final class PassWordLoginActivityInjector {
  public static void injectEventTracker(
      PassWordLoginActivity instance, TrackingPresenter presenter) {
    instance.eventTracker = presenter;
  }
}
