/*
 * Dagger factory for UserProfileContract.Presenter: get() takes a UserProfilePresenter from the
 * provider, and FragmentPresenterModule returns that same instance as the contract type.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.UserProfileContract;
import com.cylero.mjb.app.presenter.UserProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineFragmentPresenterFactory implements Factory<UserProfileContract.Presenter> {
  private Provider<UserProfilePresenter> provider;

  @Override
  public UserProfileContract.Presenter get() {
    // No caching; each call goes back to the provider.
    return Preconditions.checkNotNull(FragmentPresenterModule.provideMineFragmentPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for an existing presenter; Preconditions throws NullPointerException if it is
   * null.
   */
  public static UserProfileContract.Presenter provideMineFragmentPresenter(UserProfilePresenter origin) {
    return Preconditions.checkNotNull(FragmentPresenterModule.provideMineFragmentPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
