/*
 * Dagger factory that supplies CalculateResultContract.Presenter: get() takes a
 * CalculateResultPresenter from the stored provider, and ActivityPresenterModule returns that same
 * object typed as the contract.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.CalculateResultContract;
import com.cylero.mjb.app.presenter.CalculateResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CalculateResultContract.Presenter; null results throw.
 */
public final class CalculateResultActivityPresenterFactory implements Factory<CalculateResultContract.Presenter> {
  private Provider<CalculateResultPresenter> provider;

  @Override
  public CalculateResultContract.Presenter get() {
    // Each call asks the provider for a CalculateResultPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideCalculateResultActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of get() for a presenter already in hand; Preconditions.checkNotNull raises
   * NullPointerException with the quoted message when the module returns null, which it does only
   * for a null argument.
   */
  public static CalculateResultContract.Presenter provideCalculateResultActivityPresenter(CalculateResultPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideCalculateResultActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
