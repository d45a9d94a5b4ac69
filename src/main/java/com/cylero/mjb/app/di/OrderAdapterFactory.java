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
public final class OrderAdapterFactory implements Factory<KnowledgeDetailContract.Presenter> {
  private Provider<KnowledgeDetailPresenter> provider;

  public OrderAdapterFactory(Provider<KnowledgeDetailPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public KnowledgeDetailContract.Presenter get() {
    // Each call asks the provider for a KnowledgeDetailPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(TypeAdapters.provideOrderAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KnowledgeDetailContract.Presenter provideOrderAdapter(KnowledgeDetailPresenter origin) {
    return Preconditions.checkNotNull(TypeAdapters.provideOrderAdapter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
