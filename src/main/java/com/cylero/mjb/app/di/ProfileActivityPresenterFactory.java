/*
 * Dagger factory for AvatarContract.Presenter: get() takes an AvatarPresenter from the provider,
 * and ActivityPresenterModule returns that same object under the contract type.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.AvatarContract;
import com.cylero.mjb.app.presenter.AvatarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileActivityPresenterFactory implements Factory<AvatarContract.Presenter> {
  private Provider<AvatarPresenter> provider;

  public ProfileActivityPresenterFactory(Provider<AvatarPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public AvatarContract.Presenter get() {
    // Nothing is cached; a null from the provider ends in NullPointerException with the @Provides
    // message.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideProfileActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same mapping and check for a caller-supplied presenter.
   */
  public static AvatarContract.Presenter provideProfileActivityPresenter(AvatarPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideProfileActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
