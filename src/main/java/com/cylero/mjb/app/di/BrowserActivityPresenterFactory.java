package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.WelcomeContract;
import com.cylero.mjb.app.presenter.WelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for WelcomeContract.Presenter; null results throw.
 */
public final class BrowserActivityPresenterFactory implements Factory<WelcomeContract.Presenter> {
  private Provider<WelcomePresenter> provider;

  public BrowserActivityPresenterFactory(Provider<WelcomePresenter> provider) {
    this.provider = provider;
  }

  @Override
  public WelcomeContract.Presenter get() {
    // Each call asks the provider for a WelcomePresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideBrowserActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeContract.Presenter provideBrowserActivityPresenter(WelcomePresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideBrowserActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
