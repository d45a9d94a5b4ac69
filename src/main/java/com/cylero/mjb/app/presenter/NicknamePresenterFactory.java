/*
 * Dagger Factory for NicknamePresenter: every get call builds a fresh presenter and injects the
 * MjbApi from apiProvider through NicknamePresenterInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NicknamePresenterFactory implements Factory<NicknamePresenter> {
  private Provider<MjbApi> apiProvider;

  public NicknamePresenterFactory(Provider<MjbApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NicknamePresenter get() {
    return createPresenter();
  }

  public NicknamePresenter createPresenter() {
    NicknamePresenter instance = newNicknamePresenter();
    NicknamePresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static NicknamePresenter newNicknamePresenter() {
    return new NicknamePresenter();
  }
}
