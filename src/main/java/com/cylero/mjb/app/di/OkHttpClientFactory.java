package com.cylero.mjb.app.di;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client from the provided Context on every call; any sharing of one client is
 * left to the caller.
 */
public final class OkHttpClientFactory implements a.a.b_2<OkHttpClient> {
    private final javax.a.a_2<Context> contextProvider;

    public OkHttpClientFactory(javax.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient b() {
        return provideClient();
    }

    public OkHttpClient provideClient() {
        // Rejects a null client with the given message instead of passing it on.
        return a.a.c_2.a(
                NetworkModule.provideOkHttpClient(contextProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpClientFactory create(javax.a.a_2<Context> contextProvider) {
        return new OkHttpClientFactory(contextProvider);
    }
}
