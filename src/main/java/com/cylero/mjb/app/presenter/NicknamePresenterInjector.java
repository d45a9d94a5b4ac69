/*
 * Writes the given MjbApi into a NicknamePresenter's package-private api field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class NicknamePresenterInjector {
  public static void injectApi(NicknamePresenter instance, MjbApi api) {
    instance.api = api;
  }
}
