/*
 * Dagger factory that exposes a MainTabPresenter as SplashContract.Presenter;
 * ActivityPresenterModule returns the same instance, so that class must implement the splash
 * contract for this to compile.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.SplashContract;
import com.cylero.mjb.app.presenter.MainTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SplashContract.Presenter backed by MainTabPresenter; null results throw.
 */
public final class SplashActivityPresenterFactory implements Factory<SplashContract.Presenter> {
  private Provider<MainTabPresenter> provider;

  public SplashActivityPresenterFactory(Provider<MainTabPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public SplashContract.Presenter get() {
    // Each call fetches from the provider, so reuse follows its scope; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideSplashActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for an existing presenter with the same check.
   */
  public static SplashContract.Presenter provideSplashActivityPresenter(MainTabPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideSplashActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
