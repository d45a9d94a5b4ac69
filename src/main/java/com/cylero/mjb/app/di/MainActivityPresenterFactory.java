/*
 * Dagger factory for UpdateContract.Presenter backed by UpdatePresenter; get() routes the
 * provider's instance through ActivityPresenterModule, which returns it unchanged, and rejects
 * null with NullPointerException.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.UpdateContract;
import com.cylero.mjb.app.presenter.UpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainActivityPresenterFactory implements Factory<UpdateContract.Presenter> {
  private Provider<UpdatePresenter> provider;

  public MainActivityPresenterFactory(Provider<UpdatePresenter> provider) {
    this.provider = provider;
  }

  @Override
  public UpdateContract.Presenter get() {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideMainActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for a presenter the caller already has, with the same null check.
   */
  public static UpdateContract.Presenter provideMainActivityPresenter(UpdatePresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideMainActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
