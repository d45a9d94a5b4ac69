/*
 * Builds CalculatorPresenter instances for Dagger: each get call creates a new presenter and has
 * CalculatorPresenterInjector write the MjbApi from the provider into its api field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalculatorPresenterFactory implements Factory<CalculatorPresenter> {
  private Provider<MjbApi> apiProvider;

  public CalculatorPresenterFactory(Provider<MjbApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CalculatorPresenter get() {
    return createPresenter();
  }

  public CalculatorPresenter createPresenter() {
    CalculatorPresenter instance = newCalculatorPresenter();
    CalculatorPresenterInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static CalculatorPresenter newCalculatorPresenter() {
    return new CalculatorPresenter();
  }
}
