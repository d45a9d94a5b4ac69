/*
 * Dagger factory for CollectionItemContract.Presenter: get() pulls a CollectionPresenter from the
 * provider and returns it unchanged through ActivityPresenterModule; a null result throws
 * NullPointerException.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.CollectionItemContract;
import com.cylero.mjb.app.presenter.CollectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectionsActivityPresenterFactory implements Factory<CollectionItemContract.Presenter> {
  private Provider<CollectionPresenter> provider;

  @Override
  public CollectionItemContract.Presenter get() {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideCollectionsActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that applies the same module call and null check to a presenter the caller
   * already holds.
   */
  public static CollectionItemContract.Presenter provideCollectionsActivityPresenter(CollectionPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideCollectionsActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
