package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Assigns the presenter to the activity field.
 */
public final class PassWordLoginActivityInjector {
  public static void injectPresenter(
      PassWordLoginActivity instance, TrackingPresenter presenter) {
    instance.presenter = presenter;
  }
}
