package com.cylero.mjb.app.di;

import android.content.Context;

/**
 * Stateless, so one shared instance serves every create call; each get call reads the framework
 * Context anew.
 */
public final class ContextFactory implements dagger.internal.Factory<Context> {
    private static final ContextFactory INSTANCE = new ContextFactory();

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // Fails fast with the given message if the framework has no Context yet.
        return dagger.internal.Preconditions.checkNotNull(
                AppProvider.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextFactory create() {
        return INSTANCE;
    }
}
