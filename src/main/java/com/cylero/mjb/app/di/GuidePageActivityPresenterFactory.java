package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.GuidePageContract;
import com.cylero.mjb.app.presenter.GuidePagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for GuidePageContract.Presenter; null results throw.
 */
public final class GuidePageActivityPresenterFactory implements Factory<GuidePageContract.Presenter> {
  private Provider<GuidePagePresenter> provider;

  @Override
  public GuidePageContract.Presenter get() {
    // Each call asks the provider for a GuidePagePresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideGuidePageActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GuidePageContract.Presenter provideGuidePageActivityPresenter(GuidePagePresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideGuidePageActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
