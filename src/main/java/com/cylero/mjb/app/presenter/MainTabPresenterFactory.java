/*
 * Dagger Factory for MainTabPresenter: each get call creates a new presenter and injects the
 * MjbApi taken from apiProvider through MainTabPresenterInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainTabPresenterFactory implements Factory<MainTabPresenter> {
  private Provider<MjbApi> apiProvider;

  public MainTabPresenterFactory(Provider<MjbApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MainTabPresenter get() {
    return createPresenter();
  }

  public MainTabPresenter createPresenter() {
    MainTabPresenter instance = newMainTabPresenter();
    MainTabPresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static MainTabPresenter newMainTabPresenter() {
    return new MainTabPresenter();
  }
}
