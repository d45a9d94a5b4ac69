/*
 * Writes the given MjbApi straight into a KnowledgeDetailPresenter's package-private apiService
 * field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class KnowledgeDetailInjector {
  public static void injectApiService(KnowledgeDetailPresenter instance,
                                      MjbApi apiService) {
    instance.apiService = apiService;
  }
}
