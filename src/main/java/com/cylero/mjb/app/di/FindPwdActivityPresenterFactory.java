package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.FindPwdContract;
import com.cylero.mjb.app.presenter.FindPwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FindPwdContract.Presenter backed by FindPwdPresenter; null results throw.
 */
public final class FindPwdActivityPresenterFactory implements Factory<FindPwdContract.Presenter> {
  private Provider<FindPwdPresenter> provider;

  @Override
  public FindPwdContract.Presenter get() {
    // Each call asks the provider for a FindPwdPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFindPwdActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FindPwdContract.Presenter provideFindPwdActivityPresenter(FindPwdPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFindPwdActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
