/*
 * Builds RegisterPresenter instances. get() delegates to create(), which constructs a presenter
 * and passes it, with the provider's MjbApi, to RegisterPresenterInjector.injectApi. newInstance()
 * skips injection and leaves apiService unset.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public  final class RegisterPresenterFactory implements Factory<RegisterPresenter>{
  private Provider<MjbApi> apiServiceProvider;

  public RegisterPresenterFactory(Provider<MjbApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }
  

  @Override public RegisterPresenter get() {
    return create();
  }

  public RegisterPresenter create() {
    RegisterPresenter instance = new RegisterPresenter();
    RegisterPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }
}
