/*
 * Dagger Factory for CollectionPresenter: each get call builds a new presenter and injects the
 * MjbApi taken from apiProvider through CollectionPresenterInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
  private Provider<MjbApi> apiProvider;

  @Override
  public CollectionPresenter get() {
    return createPresenter();
  }

  public CollectionPresenter createPresenter() {
    CollectionPresenter instance = newCollectionPresenter();
    CollectionPresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static CollectionPresenter newCollectionPresenter() {
    return new CollectionPresenter();
  }
}
