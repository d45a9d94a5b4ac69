/*
 * Writes the given MjbApi into a RegisterPresenter's apiService field, which it reaches from the
 * same package.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class RegisterPresenterInjector {
  public static void injectApi(RegisterPresenter instance, MjbApi api) {
    instance.apiService = api;
  }
}
