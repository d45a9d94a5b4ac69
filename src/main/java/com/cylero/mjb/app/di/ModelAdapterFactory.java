package com.cylero.mjb.app.di;

import com.cylero.mjb.util.base.BasePresenter;
import com.cylero.mjb.util.base.ModelSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for BasePresenter built from a ModelSource; a null source throws.
 */
public final class ModelAdapterFactory implements Factory<BasePresenter> {
  private Provider<ModelSource> provider;

  @Override
  public BasePresenter get() {
    // Each call asks the provider for a ModelSource; reuse depends on that provider.
    return Preconditions.checkNotNull(ModelAdapters.provideModelAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BasePresenter provideModelAdapter(ModelSource source) {
    return Preconditions.checkNotNull(ModelAdapters.provideModelAdapter(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
