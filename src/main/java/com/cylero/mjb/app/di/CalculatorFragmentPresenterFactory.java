package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.CalculatorHostContract;
import com.cylero.mjb.app.presenter.CalculatorHostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CalculatorHostContract.Presenter; a null result throws instead of being injected.
 */
public final class CalculatorFragmentPresenterFactory implements Factory<CalculatorHostContract.Presenter> {
  private Provider<CalculatorHostPresenter> provider;

  @Override
  public CalculatorHostContract.Presenter get() {
    // Each call asks the provider for a CalculatorHostPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(FragmentPresenterModule.provideCalculatorFragmentPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CalculatorHostContract.Presenter provideCalculatorFragmentPresenter(CalculatorHostPresenter origin) {
    return Preconditions.checkNotNull(FragmentPresenterModule.provideCalculatorFragmentPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
