package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Assigns the presenter to the activity field.
 */
public final class PassWordLoginActivityInjector {
  public static void injectEventTracker(
      PassWordLoginActivity instance, BasePresenter presenter) {
    instance.eventTracker = presenter;
  }
}
