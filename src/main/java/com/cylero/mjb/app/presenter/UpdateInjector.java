/*
 * Writes the given MjbApi straight into an UpdatePresenter's package-private apiService field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class UpdateInjector {
  public static void injectApiService(UpdatePresenter instance,
                                      MjbApi apiService) {
    instance.apiService = apiService;
  }
}
