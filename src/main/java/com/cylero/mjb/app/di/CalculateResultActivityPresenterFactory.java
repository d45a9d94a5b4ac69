package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.ScanContract;
import com.cylero.mjb.app.presenter.ScanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ScanContract.Presenter; null results throw.
 */
public final class CalculateResultActivityPresenterFactory implements Factory<ScanContract.Presenter> {
  private Provider<ScanPresenter> provider;

  @Override
  public ScanContract.Presenter get() {
    // Each call asks the provider for a ScanPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideCalculateResultActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanContract.Presenter provideCalculateResultActivityPresenter(ScanPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideCalculateResultActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
