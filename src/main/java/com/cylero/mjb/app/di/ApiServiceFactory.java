package com.cylero.mjb.app.di;

import com.cylero.mjb.api.MjbApi;

/**
 * Creates the API service from the provided Retrofit instance on every call.
 */
public final class ApiServiceFactory implements a.a.b_2<MjbApi> {
    private final javax.a.a_2<d.n> retrofitProvider;

    public ApiServiceFactory(javax.a.a_2<d.n> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MjbApi b() {
        return provideApiService();
    }

    public MjbApi provideApiService() {
        // Rejects a null service with the given message instead of passing it on.
        return a.a.c_2.a(
                NetworkModule.provideApiService(retrofitProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiServiceFactory create(javax.a.a_2<d.n> retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }
}
