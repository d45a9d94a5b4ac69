/*
 * Supplies Retrofit instances for injection: each get takes an OkHttpClient from its provider and
 * has NetworkModule build a new Retrofit over it. Any caching is up to the provider passed in.
 */
package com.cylero.mjb.app.di;

import okhttp3.OkHttpClient;

public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(javax.inject.Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public retrofit2.Retrofit get() {
        return provideRetrofit();
    }

    public retrofit2.Retrofit provideRetrofit() {
        return dagger.internal.Preconditions.checkNotNull(
                NetworkModule.provideRetrofit(clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitFactory create(javax.inject.Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(clientProvider);
    }
}
