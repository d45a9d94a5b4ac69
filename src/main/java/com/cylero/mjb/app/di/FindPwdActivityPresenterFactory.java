package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.ImageCodeContract;
import com.cylero.mjb.app.presenter.LoginCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ImageCodeContract.Presenter backed by LoginCodePresenter; null results throw.
 */
public final class FindPwdActivityPresenterFactory implements Factory<ImageCodeContract.Presenter> {
  private Provider<LoginCodePresenter> provider;

  @Override
  public ImageCodeContract.Presenter get() {
    // Each call asks the provider for a LoginCodePresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFindPwdActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageCodeContract.Presenter provideFindPwdActivityPresenter(LoginCodePresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFindPwdActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
