/*
 * Dagger factory for NicknameContract.Presenter: get() takes a NicknamePresenter from the
 * provider, and ActivityPresenterModule hands the same object back under the contract type.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.NicknameContract;
import com.cylero.mjb.app.presenter.NicknamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NicknameContract.Presenter backed by NicknamePresenter; null results throw.
 */
public final class UpdateNicknameActivityPresenterFactory implements Factory<NicknameContract.Presenter> {
  private Provider<NicknamePresenter> provider;

  /**
   * The provider is stored as given and queried on every get().
   */
  public UpdateNicknameActivityPresenterFactory(Provider<NicknamePresenter> provider) {
    this.provider = provider;
  }

  @Override
  public NicknameContract.Presenter get() {
    // Nothing is cached; a null presenter ends in NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideUpdateNicknameActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static variant for a presenter already built.
   */
  public static NicknameContract.Presenter provideUpdateNicknameActivityPresenter(NicknamePresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideUpdateNicknameActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
