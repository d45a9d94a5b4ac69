package com.cylero.mjb.util.track;

/**
 * Returns a new tracking presenter; its api field must be injected before use.
 */
public final class TrackingPresenterFactory {
  public static TrackingPresenter create() {
    return new TrackingPresenter();
  }
}
