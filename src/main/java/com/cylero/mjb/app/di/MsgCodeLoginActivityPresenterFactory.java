/*
 * Dagger factory for CodeLoginContract.Presenter: each get() obtains a CodeLoginPresenter from the
 * provider, passes it through ActivityPresenterModule's pass-through method and throws
 * NullPointerException if the result is null.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.CodeLoginContract;
import com.cylero.mjb.app.presenter.CodeLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgCodeLoginActivityPresenterFactory implements Factory<CodeLoginContract.Presenter> {
  private Provider<CodeLoginPresenter> provider;

  /**
   * Stores the provider unchecked; a null one fails on the first get().
   */
  public MsgCodeLoginActivityPresenterFactory(Provider<CodeLoginPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public CodeLoginContract.Presenter get() {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideMsgCodeLoginActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart for an already built presenter, with the same null check.
   */
  public static CodeLoginContract.Presenter provideMsgCodeLoginActivityPresenter(CodeLoginPresenter origin) {
    return Preconditions.checkNotNull(ActivityPresenterModule.provideMsgCodeLoginActivityPresenter(origin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
