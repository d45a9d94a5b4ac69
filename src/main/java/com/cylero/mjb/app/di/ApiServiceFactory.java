/*
 * Supplies MjbApi instances for injection: each get asks the Retrofit provider for an instance and
 * has NetworkModule create the API from it, keeping no result itself.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.api.MjbApi;

public final class ApiServiceFactory implements dagger.internal.Factory<MjbApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public ApiServiceFactory(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MjbApi get() {
        return provideApiService();
    }

    public MjbApi provideApiService() {
        // A null API fails here with a NullPointerException carrying this message instead of
        // reaching the caller.
        return dagger.internal.Preconditions.checkNotNull(
                NetworkModule.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiServiceFactory create(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }
}
