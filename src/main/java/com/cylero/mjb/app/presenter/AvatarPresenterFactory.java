/*
 * Builds AvatarPresenter instances. get() delegates to create(), which constructs a presenter and
 * injects the MjbApi taken from the provider on each call. newInstance() returns a presenter whose
 * apiService is still unset.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public  final class AvatarPresenterFactory implements Factory<AvatarPresenter>{
  private Provider<MjbApi> apiServiceProvider;

  public AvatarPresenterFactory(Provider<MjbApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }
  

  @Override public AvatarPresenter get() {
    return create();
  }

  public AvatarPresenter create() {
    AvatarPresenter instance = new AvatarPresenter();
    AvatarPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AvatarPresenter newInstance() {
    return new AvatarPresenter();
  }
}
