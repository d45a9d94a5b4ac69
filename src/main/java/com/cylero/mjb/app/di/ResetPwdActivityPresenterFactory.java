/*
 * Dagger factory for ResetPasswordContract.Presenter: get() pulls a ResetPasswordPresenter from
 * the provider, ActivityPresenterModule returns it typed as the contract, and Preconditions
 * rejects null.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.ResetPasswordContract;
import com.cylero.mjb.app.presenter.ResetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPwdActivityPresenterFactory implements Factory<ResetPasswordContract.Presenter> {
  private Provider<ResetPasswordPresenter> provider;

  public ResetPwdActivityPresenterFactory(Provider<ResetPasswordPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public ResetPasswordContract.Presenter get() {
    // No instance is held here; whether successive calls share one presenter depends on the
    // provider's scope.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideResetPwdActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path for a presenter already built; null throws NullPointerException.
   */
  public static ResetPasswordContract.Presenter provideResetPwdActivityPresenter(ResetPasswordPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideResetPwdActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
