/*
 * Dagger factory binding FollowGZHPresenter as FollowGZHContract.Presenter; the module method
 * returns its argument unchanged, so the factory's only added behaviour is the null check.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.FollowGZHContract;
import com.cylero.mjb.app.presenter.FollowGZHPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FollowGZHContract.Presenter; null results throw.
 */
public final class FollowGZHActivityPresenterFactory implements Factory<FollowGZHContract.Presenter> {
  private Provider<FollowGZHPresenter> provider;

  /**
   * The provider is kept as given and called on every get().
   */
  public FollowGZHActivityPresenterFactory(Provider<FollowGZHPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public FollowGZHContract.Presenter get() {
    // Each call asks the provider for a FollowGZHPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFollowGZHActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static variant for an existing presenter; passing null throws NullPointerException with the
   * quoted message instead of returning null.
   */
  public static FollowGZHContract.Presenter provideFollowGZHActivityPresenter(FollowGZHPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideFollowGZHActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
