/*
 * Writes the given MjbApi into a ResetPasswordPresenter's package-private api field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class ResetPasswordPresenterInjector {
  public static void injectApi(ResetPasswordPresenter instance, MjbApi api) {
    instance.api = api;
  }
}
