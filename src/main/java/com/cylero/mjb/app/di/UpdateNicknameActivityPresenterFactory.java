package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.CommentContract;
import com.cylero.mjb.app.presenter.NicknamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CommentContract.Presenter backed by NicknamePresenter; null results throw.
 */
public final class UpdateNicknameActivityPresenterFactory implements Factory<CommentContract.Presenter> {
  private Provider<NicknamePresenter> provider;

  public UpdateNicknameActivityPresenterFactory(Provider<NicknamePresenter> provider) {
    this.provider = provider;
  }

  @Override
  public CommentContract.Presenter get() {
    // Each call asks the provider for a NicknamePresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideUpdateNicknameActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentContract.Presenter provideUpdateNicknameActivityPresenter(NicknamePresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideUpdateNicknameActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
