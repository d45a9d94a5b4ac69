/*
 * Builds FindPwdPresenter objects for Dagger and fills each one's api from a provider.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Gives a new FindPwdPresenter on each get(), with api injected first.
 */
public final class FindPwdPresenterFactory implements Factory<FindPwdPresenter> {
  /**
   * The provider is read once per presenter built, not once per factory.
   */
  private Provider<MjbApi> apiProvider;

  public FindPwdPresenterFactory(Provider<MjbApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FindPwdPresenter get() {
    return createPresenter();
  }

  public FindPwdPresenter createPresenter() {
    FindPwdPresenter instance = newFindPwdPresenter();
    // The api is set before the presenter is returned, so callers never receive one without it.
    FindPwdPresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  /**
   * Only constructs the presenter and does no injection itself.
   */
  public static FindPwdPresenter newFindPwdPresenter() {
    return new FindPwdPresenter();
  }
}
