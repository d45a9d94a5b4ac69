package com.cylero.mjb.app.di;

import com.cylero.framework.common.ui.CommonUi;

/**
 * Stateless, so one shared instance serves every create call; each get call fetches the framework
 * CommonUi anew.
 */
public final class CommonUiFactory implements dagger.internal.Factory<CommonUi> {
    private static final CommonUiFactory INSTANCE = new CommonUiFactory();

    @Override
    public CommonUi get() {
        return provideCommonUi();
    }

    public CommonUi provideCommonUi() {
        // Fails fast with the given message if the framework has no CommonUi yet.
        return dagger.internal.Preconditions.checkNotNull(
                AppProvider.provideCommonUi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommonUiFactory create() {
        return INSTANCE;
    }
}
