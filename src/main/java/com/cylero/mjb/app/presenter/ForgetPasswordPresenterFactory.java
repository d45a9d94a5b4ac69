/*
 * Dagger Factory for ForgetPasswordPresenter: each get call creates a fresh presenter and injects
 * the MjbApi from apiProvider through ForgetPasswordPresenterInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {
  private Provider<MjbApi> apiProvider;

  @Override
  public ForgetPasswordPresenter get() {
    return createPresenter();
  }

  public ForgetPasswordPresenter createPresenter() {
    ForgetPasswordPresenter instance = newForgetPasswordPresenter();
    ForgetPasswordPresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ForgetPasswordPresenter newForgetPasswordPresenter() {
    return new ForgetPasswordPresenter();
  }
}
