package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Gives a new LoginCodePresenter on each get(), with api injected first.
 */
public final class LoginCodePresenterFactory implements Factory<LoginCodePresenter> {
  private Provider<MjbApi> apiProvider;

  public LoginCodePresenterFactory(Provider<MjbApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginCodePresenter get() {
    return createPresenter();
  }

  /**
   * Injection must happen before return so that requests can be sent.
   */
  public LoginCodePresenter createPresenter() {
    LoginCodePresenter instance = newLoginCodePresenter();
    LoginCodePresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static LoginCodePresenter newLoginCodePresenter() {
    return new LoginCodePresenter();
  }
}
