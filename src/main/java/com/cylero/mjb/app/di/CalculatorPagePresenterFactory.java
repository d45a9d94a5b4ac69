/*
 * Dagger factory mapping a CalculatorPresenter onto the SupportRateContract.Presenter binding
 * through FragmentPresenterModule, which hands back the same instance under the contract type.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.SupportRateContract;
import com.cylero.mjb.app.presenter.CalculatorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SupportRateContract.Presenter; it delegates to FragmentPresenterModule and
 * rejects a null result.
 */
public final class CalculatorPagePresenterFactory implements Factory<SupportRateContract.Presenter> {
  private Provider<CalculatorPresenter> provider;

  public CalculatorPagePresenterFactory(Provider<CalculatorPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public SupportRateContract.Presenter get() {
    // Every call fetches a value from the provider, so whether callers share one presenter is
    // decided by that provider's scoping; a null presenter becomes a NullPointerException here.
    return Preconditions.checkNotNull(FragmentPresenterModule.provideCalculatorPagePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SupportRateContract.Presenter provideCalculatorPagePresenter(CalculatorPresenter origin) {
    return Preconditions.checkNotNull(FragmentPresenterModule.provideCalculatorPagePresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
