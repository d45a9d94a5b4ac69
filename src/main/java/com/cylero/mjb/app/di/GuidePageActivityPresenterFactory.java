package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.FeedbackContract;
import com.cylero.mjb.app.presenter.FeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FeedbackContract.Presenter; null results throw.
 */
public final class GuidePageActivityPresenterFactory implements Factory<FeedbackContract.Presenter> {
  private Provider<FeedbackPresenter> provider;

  @Override
  public FeedbackContract.Presenter get() {
    // Each call asks the provider for a FeedbackPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideGuidePageActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedbackContract.Presenter provideGuidePageActivityPresenter(FeedbackPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideGuidePageActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
