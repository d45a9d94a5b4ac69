/*
 * Dagger factory that turns a BrowserPresenter from the injected provider into the
 * BrowserContract.Presenter binding; ActivityPresenterModule returns that same instance, so the
 * factory adds only the null check.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.BrowserContract;
import com.cylero.mjb.app.presenter.BrowserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for BrowserContract.Presenter; null results throw.
 */
public final class BrowserActivityPresenterFactory implements Factory<BrowserContract.Presenter> {
  private Provider<BrowserPresenter> provider;

  /**
   * A null provider is not rejected here; it surfaces as a NullPointerException on the first
   * get().
   */
  public BrowserActivityPresenterFactory(Provider<BrowserPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public BrowserContract.Presenter get() {
    // Each call asks the provider for a BrowserPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideBrowserActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for a presenter the caller already holds.
   */
  public static BrowserContract.Presenter provideBrowserActivityPresenter(BrowserPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideBrowserActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
