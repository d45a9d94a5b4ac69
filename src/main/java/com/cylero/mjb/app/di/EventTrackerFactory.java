package com.cylero.mjb.app.di;

import com.cylero.mjb.util.track.TrackingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the TrackingPresenter; a null source throws.
 */
public final class EventTrackerFactory implements Factory<TrackingPresenter> {
  private Provider<TrackingPresenter> provider;

  public EventTrackerFactory(Provider<TrackingPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public TrackingPresenter get() {
    // Each call asks the provider for a TrackingPresenter; reuse depends on that provider.
    return Preconditions.checkNotNull(EventTrackerModule.provideEventTracker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackingPresenter provideEventTracker(TrackingPresenter source) {
    return Preconditions.checkNotNull(EventTrackerModule.provideEventTracker(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
