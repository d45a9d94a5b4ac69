/*
 * Builds CodeLoginPresenter instances. get() delegates to create(), which constructs a presenter
 * and injects apiServiceProvider.get(). newInstance() returns a presenter with no apiService set.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public  final class CodeLoginPresenterFactory implements Factory<CodeLoginPresenter>{
  private Provider<MjbApi> apiServiceProvider;
  

  @Override public CodeLoginPresenter get() {
    return create();
  }

  public CodeLoginPresenter create() {
    CodeLoginPresenter instance = new CodeLoginPresenter();
    CodeLoginPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CodeLoginPresenter newInstance() {
    return new CodeLoginPresenter();
  }
}
