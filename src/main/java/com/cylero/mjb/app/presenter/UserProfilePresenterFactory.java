/*
 * Dagger factory that builds a new UserProfilePresenter on each get and injects an MjbApi from its
 * provider through UserProfileInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserProfilePresenterFactory implements Factory<UserProfilePresenter> {
  private Provider<MjbApi> apiServiceProvider;

  public UserProfilePresenterFactory(Provider<MjbApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserProfilePresenter get() {
    return createPresenter();
  }

  /**
   * Construction and injection are split, so the public newInstance can also be called on its own;
   * here the presenter is returned only after its apiService is set.
   */
  public UserProfilePresenter createPresenter() {
    UserProfilePresenter presenter = newInstance();
    UserProfileInjector.injectApiService(presenter, apiServiceProvider.get());
    return presenter;
  }

  public static UserProfilePresenter newInstance() {
    return new UserProfilePresenter();
  }
}
