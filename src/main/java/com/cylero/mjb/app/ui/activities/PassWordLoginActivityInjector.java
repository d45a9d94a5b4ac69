package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.track.BasePresenter;

/**
 * Assigns the presenter to the activity field.
 */
public final class PassWordLoginActivityInjector {
  public static void injectPresenter(
      PassWordLoginActivity instance, BasePresenter presenter) {
    instance.presenter = presenter;
  }
}
