/*
 * Assigns the presenter's package-private apiService field directly, so both classes must share a
 * package.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class PwdLoginPresenterInjector {
  public static void injectApiService(PwdLoginPresenter instance, MjbApi apiService) {
    instance.apiService = apiService;
  }
}
