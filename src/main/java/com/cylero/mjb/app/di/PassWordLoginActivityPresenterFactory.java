/*
 * Dagger factory that exposes PwdLoginPresenter as PwdLoginContract.Presenter, adding only a null
 * check to ActivityPresenterModule's pass-through method.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.PwdLoginContract;
import com.cylero.mjb.app.presenter.PwdLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PassWordLoginActivityPresenterFactory implements Factory<PwdLoginContract.Presenter> {
  private Provider<PwdLoginPresenter> provider;

  public PassWordLoginActivityPresenterFactory(Provider<PwdLoginPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public PwdLoginContract.Presenter get() {
    // Each call asks the provider again, so sharing one presenter depends on the provider's scope;
    // a null presenter throws NullPointerException.
    return Preconditions.checkNotNull(ActivityPresenterModule.providePassWordLoginActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for a presenter the caller already holds.
   */
  public static PwdLoginContract.Presenter providePassWordLoginActivityPresenter(PwdLoginPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.providePassWordLoginActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
