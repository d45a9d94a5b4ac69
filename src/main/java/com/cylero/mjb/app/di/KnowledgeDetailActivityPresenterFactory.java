/*
 * Dagger factory producing KnowledgeDetailContract.Presenter: each get() asks the provider for a
 * KnowledgeDetailPresenter, ActivityPresenterModule returns it typed as the contract, and
 * Preconditions rejects null.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.KnowledgeDetailContract;
import com.cylero.mjb.app.presenter.KnowledgeDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for KnowledgeDetailContract.Presenter backed by KnowledgeDetailPresenter; null
 * results throw.
 */
public final class KnowledgeDetailActivityPresenterFactory implements Factory<KnowledgeDetailContract.Presenter> {
  private Provider<KnowledgeDetailPresenter> provider;

  public KnowledgeDetailActivityPresenterFactory(Provider<KnowledgeDetailPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public KnowledgeDetailContract.Presenter get() {
    // Reuse of the presenter across calls depends on the provider's scoping, not on this factory,
    // which keeps no instance.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideKnowledgeDetailActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KnowledgeDetailContract.Presenter provideKnowledgeDetailActivityPresenter(KnowledgeDetailPresenter origin) {
    // Static path for a presenter already built; null input throws NullPointerException.
    return Preconditions.checkNotNull(ActivityPresenterModule.provideKnowledgeDetailActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
