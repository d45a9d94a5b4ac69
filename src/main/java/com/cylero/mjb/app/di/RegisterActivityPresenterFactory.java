/*
 * Dagger factory binding RegisterPresenter as RegisterContract.Presenter through
 * ActivityPresenterModule, which returns its argument unchanged, so a null presenter is the only
 * failure and throws NullPointerException.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.RegisterContract;
import com.cylero.mjb.app.presenter.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterActivityPresenterFactory implements Factory<RegisterContract.Presenter> {
  private Provider<RegisterPresenter> provider;

  /**
   * The provider is kept and queried on every get().
   */
  public RegisterActivityPresenterFactory(Provider<RegisterPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterContract.Presenter get() {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideRegisterActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for an existing presenter, with the same null check.
   */
  public static RegisterContract.Presenter provideRegisterActivityPresenter(RegisterPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideRegisterActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
