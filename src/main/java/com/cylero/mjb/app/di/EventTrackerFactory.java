package com.cylero.mjb.app.di;

import com.cylero.mjb.util.track.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the tracking BasePresenter; a null source throws.
 */
public final class EventTrackerFactory implements Factory<BasePresenter> {
  private Provider<BasePresenter> provider;

  public EventTrackerFactory(Provider<BasePresenter> provider) {
    this.provider = provider;
  }

  @Override
  public BasePresenter get() {
    // Each call asks the provider for a BasePresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(EventTrackerModule.provideEventTracker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BasePresenter provideEventTracker(BasePresenter source) {
    return Preconditions.checkNotNull(EventTrackerModule.provideEventTracker(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
