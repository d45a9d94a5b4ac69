/*
 * Dagger factory that holds an MjbApi provider and, on each get, builds a new
 * KnowledgeListPresenter and fills its apiService through KnowledgeListInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KnowledgeListPresenterFactory implements Factory<KnowledgeListPresenter> {
  private Provider<MjbApi> apiServiceProvider;

  public KnowledgeListPresenterFactory(Provider<MjbApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public KnowledgeListPresenter get() {
    return createPresenter();
  }

  /**
   * The provider is queried on every call rather than once, so presenters share an MjbApi only if
   * the provider returns the same one.
   */
  public KnowledgeListPresenter createPresenter() {
    KnowledgeListPresenter presenter = newInstance();
    KnowledgeListInjector.injectApiService(presenter, apiServiceProvider.get());
    return presenter;
  }

  public static KnowledgeListPresenter newInstance() {
    return new KnowledgeListPresenter();
  }
}
