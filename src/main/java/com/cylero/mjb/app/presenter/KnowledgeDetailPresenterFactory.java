/*
 * Dagger factory that builds a new KnowledgeDetailPresenter on each get and fills its apiService
 * from apiServiceProvider through KnowledgeDetailInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KnowledgeDetailPresenterFactory implements Factory<KnowledgeDetailPresenter> {
  private Provider<MjbApi> apiServiceProvider;

  @Override
  public KnowledgeDetailPresenter get() {
    return createPresenter();
  }

  /**
   * Asks the provider for an MjbApi on every call, so each presenter gets whatever instance the
   * provider hands out at that moment.
   */
  public KnowledgeDetailPresenter createPresenter() {
    KnowledgeDetailPresenter presenter = newInstance();
    KnowledgeDetailInjector.injectApiService(presenter, apiServiceProvider.get());
    return presenter;
  }

  public static KnowledgeDetailPresenter newInstance() {
    return new KnowledgeDetailPresenter();
  }
}
