/*
 * Writes the given MjbApi into a CollectionPresenter's package-private api field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class CollectionPresenterInjector {
  public static void injectApi(CollectionPresenter instance, MjbApi api) {
    instance.api = api;
  }
}
