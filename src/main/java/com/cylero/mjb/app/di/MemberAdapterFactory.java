package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.FollowGZHContract;
import com.cylero.mjb.app.presenter.FollowGZHPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FollowGZHContract.Presenter; null results throw.
 */
public final class MemberAdapterFactory implements Factory<FollowGZHContract.Presenter> {
  private Provider<FollowGZHPresenter> provider;

  public MemberAdapterFactory(Provider<FollowGZHPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public FollowGZHContract.Presenter get() {
    // Each call asks the provider for a FollowGZHPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(TypeAdapters.provideMemberAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FollowGZHContract.Presenter provideMemberAdapter(FollowGZHPresenter origin) {
    return Preconditions.checkNotNull(TypeAdapters.provideMemberAdapter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
