/*
 * Dagger factory that supplies ForgetPasswordContract.Presenter from a ForgetPasswordPresenter via
 * ActivityPresenterModule.provideSetPwdActivityPresenter, which returns its argument unchanged, so
 * the only work added is the null check.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.ForgetPasswordContract;
import com.cylero.mjb.app.presenter.ForgetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ForgetPasswordContract.Presenter backed by ForgetPasswordPresenter; null
 * results throw.
 */
public final class SetPwdActivityPresenterFactory implements Factory<ForgetPasswordContract.Presenter> {
  private Provider<ForgetPasswordPresenter> provider;

  /**
   * Stores the provider without a null check; a null one fails on the first get().
   */
  public SetPwdActivityPresenterFactory(Provider<ForgetPasswordPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public ForgetPasswordContract.Presenter get() {
    // Each call goes back to the provider; nothing is cached here.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideSetPwdActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for a caller-supplied presenter.
   */
  public static ForgetPasswordContract.Presenter provideSetPwdActivityPresenter(ForgetPasswordPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideSetPwdActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
