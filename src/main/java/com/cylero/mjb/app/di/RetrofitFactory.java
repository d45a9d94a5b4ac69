package com.cylero.mjb.app.di;

import okhttp3.OkHttpClient;

/**
 * Builds the Retrofit instance from the provided OkHttp client on every call.
 */
public final class RetrofitFactory implements a.a.b_2<d.n> {
    private final javax.a.a_2<OkHttpClient> clientProvider;

    public RetrofitFactory(javax.a.a_2<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public d.n b() {
        return provideRetrofit();
    }

    public d.n provideRetrofit() {
        // Rejects a null Retrofit instance with the given message instead of passing it on.
        return a.a.c_2.a(
                NetworkModule.provideRetrofit(clientProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitFactory create(javax.a.a_2<OkHttpClient> clientProvider) {
        return new RetrofitFactory(clientProvider);
    }
}
