/*
 * Dagger factory that exposes a KnowledgeListPresenter as KnowledgeListContract.Presenter via
 * FragmentPresenterModule, whose method returns the same instance.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.KnowledgeListContract;
import com.cylero.mjb.app.presenter.KnowledgeListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for KnowledgeListContract.Presenter backed by KnowledgeListPresenter; null results
 * throw.
 */
public final class KnowledgeFragmentPresenterFactory implements Factory<KnowledgeListContract.Presenter> {
  private Provider<KnowledgeListPresenter> provider;

  public KnowledgeFragmentPresenterFactory(Provider<KnowledgeListPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public KnowledgeListContract.Presenter get() {
    // No instance is cached here; each call goes back to the provider, and a null from it ends in
    // NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(FragmentPresenterModule.provideKnowledgeFragmentPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same mapping and null check for a caller-supplied presenter.
   */
  public static KnowledgeListContract.Presenter provideKnowledgeFragmentPresenter(KnowledgeListPresenter origin) {
    return Preconditions.checkNotNull(FragmentPresenterModule.provideKnowledgeFragmentPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
