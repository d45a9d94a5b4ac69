/*
 * Assigns the given TrackingPresenter to a MsgCodeLoginActivity's eventTracker field, replacing
 * whatever tracker that field held before.
 */
package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.track.TrackingPresenter;

public final class MsgCodeLoginActivityInjector {
  public static void injectEventTracker(
      MsgCodeLoginActivity instance, TrackingPresenter presenter) {
    instance.eventTracker = presenter;
  }
}
