/*
 * Writes the given MjbApi into a CalculatorPresenter's package-private api field.
 */
package com.cylero.mjb.app.presenter;

import com.cylero.mjb.api.MjbApi;

public final class CalculatorPresenterInjector {
  public static void injectApi(CalculatorPresenter instance, MjbApi api) {
    instance.api = api;
  }
}
