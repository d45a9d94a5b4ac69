package com.cylero.mjb.app.di;

import android.content.Context;

/**
 * Stateless, so one shared instance serves every create call; each b call reads the framework
 * Context anew.
 */
public final class ContextFactory implements a.a.b_2<Context> {
    private static final ContextFactory INSTANCE = new ContextFactory();

    @Override
    public Context b() {
        return provideContext();
    }

    public Context provideContext() {
        // Fails fast with the given message if the framework has no Context yet.
        return a.a.c_2.a(
                AppProvider.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextFactory create() {
        return INSTANCE;
    }
}
