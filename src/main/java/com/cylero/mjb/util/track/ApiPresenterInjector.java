package com.cylero.mjb.util.track;

import com.cylero.mjb.api.MjbApi;

public final class ApiPresenterInjector {
  public static void injectApiService(BasePresenter instance, MjbApi apiService) {
    instance.apiService = apiService;
  }
}
