package com.cylero.mjb.app.ui.activities;

import com.cylero.mjb.util.common.BasePresenter;

/**
 * Assigns the presenter to the activity field.
 */
public final class RegisterActivityInjector {
  public static void injectPresenter(RegisterActivity instance, BasePresenter presenter) {
    instance.presenter = presenter;
  }
}
