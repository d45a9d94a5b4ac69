/*
 * Writes the given MjbApi into a ForgetPasswordPresenter's package-private api field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class ForgetPasswordPresenterInjector {
  public static void injectApi(ForgetPasswordPresenter instance, MjbApi api) {
    instance.api = api;
  }
}
