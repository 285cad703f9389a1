/*
 * Supplies an OkHttpClient to dependency injection by asking NetworkModule.provideOkhttp to build
 * it from a TokenInterceptor and an HttpLoggingInterceptor. The constructor or create() stores the
 * module and the two providers, and each get() pulls values from both providers and passes them to
 * the static provideOkhttp, which rejects a null client.
 */
package com.miverix.altarbell.di;

import com.miverix.altarbell.api.TokenInterceptor;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkhttpFactory implements Provider<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<TokenInterceptor> tokenInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> loggingProvider;

    public NetworkModule_ProvideOkhttpFactory(NetworkModule module,
            Provider<TokenInterceptor> tokenInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingProvider) {
        this.module = module;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.loggingProvider = loggingProvider;
    }

    @Override
    public OkHttpClient get() {
        // Both providers are read on every get() call rather than at construction, so each call
        // receives whatever instance the providers hand out at that moment.
        return provideOkhttp(module, tokenInterceptorProvider.get(), loggingProvider.get());
    }

    public static NetworkModule_ProvideOkhttpFactory create(NetworkModule module,
            Provider<TokenInterceptor> tokenInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingProvider) {
        return new NetworkModule_ProvideOkhttpFactory(module, tokenInterceptorProvider,
                loggingProvider);
    }

    public static OkHttpClient provideOkhttp(NetworkModule instance, TokenInterceptor tokenInterceptor,
            HttpLoggingInterceptor logging) {
        // A null client fails here with a NullPointerException carrying this message, instead of
        // reaching the place that injects it.
        return Objects.requireNonNull(instance.provideOkhttp(tokenInterceptor,
                logging), "Cannot return null from a non-@Nullable @Provides method");
    }
}
