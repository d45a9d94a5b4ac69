/*
 * Assigns the presenter's package-private apiService field directly, so both classes must share a
 * package.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class CodeLoginPresenterInjector {
  public static void injectApiService(CodeLoginPresenter instance, MjbApi apiService) {
    instance.apiService = apiService;
  }
}
