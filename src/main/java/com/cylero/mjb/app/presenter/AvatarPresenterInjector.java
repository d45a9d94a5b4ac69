/*
 * Assigns the presenter's package-private apiService field directly, so both classes must share a
 * package.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class AvatarPresenterInjector {
  public static void injectApiService(AvatarPresenter instance, MjbApi apiService) {
    instance.apiService = apiService;
  }
}
