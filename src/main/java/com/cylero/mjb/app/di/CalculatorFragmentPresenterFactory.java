package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.SettingsContract;
import com.cylero.mjb.app.presenter.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SettingsContract.Presenter; a null result throws instead of being injected.
 */
public final class CalculatorFragmentPresenterFactory implements Factory<SettingsContract.Presenter> {
  private Provider<SettingsPresenter> provider;

  @Override
  public SettingsContract.Presenter get() {
    // Each call asks the provider for a SettingsPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(FragmentPresenterModule.provideCalculatorFragmentPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsContract.Presenter provideCalculatorFragmentPresenter(SettingsPresenter origin) {
    return Preconditions.checkNotNull(FragmentPresenterModule.provideCalculatorFragmentPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
