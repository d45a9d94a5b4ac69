/*
 * Sets the api that trackEvent sends through; call it before any event is tracked.
 */
package com.cylero.mjb.util.track;

import com.cylero.mjb.api.MjbApi;

public final class TrackingPresenterInjector {
  public static void injectApiService(TrackingPresenter instance, MjbApi apiService) {
    instance.apiService = apiService;
  }
}
