/*
 * Dagger Factory for ResetPasswordPresenter: each get call creates a new presenter and injects the
 * MjbApi from apiProvider through ResetPasswordPresenterInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private Provider<MjbApi> apiProvider;

  public ResetPasswordPresenterFactory(Provider<MjbApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return createPresenter();
  }

  public ResetPasswordPresenter createPresenter() {
    ResetPasswordPresenter instance = newResetPasswordPresenter();
    ResetPasswordPresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ResetPasswordPresenter newResetPasswordPresenter() {
    return new ResetPasswordPresenter();
  }
}
