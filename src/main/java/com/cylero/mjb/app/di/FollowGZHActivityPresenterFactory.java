package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.HistoryContract;
import com.cylero.mjb.app.presenter.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for HistoryContract.Presenter; null results throw.
 */
public final class FollowGZHActivityPresenterFactory implements Factory<HistoryContract.Presenter> {
  private Provider<HistoryPresenter> provider;

  public FollowGZHActivityPresenterFactory(Provider<HistoryPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public HistoryContract.Presenter get() {
    // Each call asks the provider for a HistoryPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFollowGZHActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HistoryContract.Presenter provideFollowGZHActivityPresenter(HistoryPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFollowGZHActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
