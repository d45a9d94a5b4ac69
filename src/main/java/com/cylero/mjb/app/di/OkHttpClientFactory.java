/*
 * Supplies OkHttpClient instances for injection: each get reads a Context from its provider and
 * has NetworkModule build a new client with it. A null client fails the not-null check with a
 * NullPointerException.
 */
package com.cylero.mjb.app.di;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final javax.inject.Provider<Context> contextProvider;

    public OkHttpClientFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideClient();
    }

    public OkHttpClient provideClient() {
        return dagger.internal.Preconditions.checkNotNull(
                NetworkModule.provideOkHttpClient(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpClientFactory create(javax.inject.Provider<Context> contextProvider) {
        return new OkHttpClientFactory(contextProvider);
    }
}
