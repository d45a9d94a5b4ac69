package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Assigns the presenter to the activity field.
 */
public final class MsgCodeLoginActivityInjector {
  public static void injectEventTracker(
      MsgCodeLoginActivity instance, BasePresenter presenter) {
    instance.eventTracker = presenter;
  }
}
