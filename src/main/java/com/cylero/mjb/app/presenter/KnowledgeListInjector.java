/*
 * Writes the given MjbApi straight into a KnowledgeListPresenter's package-private apiService
 * field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class KnowledgeListInjector {
  public static void injectApiService(KnowledgeListPresenter instance,
                                      MjbApi apiService) {
    instance.apiService = apiService;
  }
}
