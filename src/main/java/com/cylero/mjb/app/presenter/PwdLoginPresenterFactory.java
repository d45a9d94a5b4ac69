/*
 * Builds PwdLoginPresenter instances. get() delegates to create(), which constructs a presenter
 * and injects the MjbApi that the provider yields on that call. newInstance() skips injection and
 * leaves apiService unset.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public  final class PwdLoginPresenterFactory implements Factory<PwdLoginPresenter>{
  private Provider<MjbApi> apiServiceProvider;

  public PwdLoginPresenterFactory(Provider<MjbApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }
  

  @Override public PwdLoginPresenter get() {
    return create();
  }

  public PwdLoginPresenter create() {
    PwdLoginPresenter instance = new PwdLoginPresenter();
    PwdLoginPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static PwdLoginPresenter newInstance() {
    return new PwdLoginPresenter();
  }
}
