/*
 * Writes the given MjbApi into a FindPwdPresenter's package-private api field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class FindPwdPresenterInjector {
  public static void injectApi(FindPwdPresenter instance, MjbApi api) {
    instance.api = api;
  }
}
