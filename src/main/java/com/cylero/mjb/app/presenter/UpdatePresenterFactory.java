/*
 * Dagger factory that builds a new UpdatePresenter on each get and injects an MjbApi taken from
 * its provider through UpdateInjector.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private Provider<MjbApi> apiServiceProvider;

  public UpdatePresenterFactory(Provider<MjbApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UpdatePresenter get() {
    return createPresenter();
  }

  public UpdatePresenter createPresenter() {
    UpdatePresenter presenter = newInstance();
    UpdateInjector.injectApiService(presenter, apiServiceProvider.get());
    return presenter;
  }

  /**
   * Creates the presenter without its apiService; createPresenter fills that field before
   * returning the presenter.
   */
  public static UpdatePresenter newInstance() {
    return new UpdatePresenter();
  }
}
