/*
 * Writes the given MjbApi straight into a UserProfilePresenter's package-private apiService field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class UserProfileInjector {
  public static void injectApiService(UserProfilePresenter instance,
                                      MjbApi apiService) {
    instance.apiService = apiService;
  }
}
