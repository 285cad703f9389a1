/*
 * Adapts NetworkModule.provideApiService to a javax.inject Provider: get() pulls a Gson and an
 * OkHttpClient from the stored providers and builds an ApiService from them. It caches nothing
 * itself; DaggerAppComponent wraps it in DoubleCheck so the ApiService is built once per root.
 */
package com.miverix.altarbell.di;

import com.miverix.altarbell.api.ApiService;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiServiceFactory implements Provider<ApiService> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApiServiceFactory(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // Asks both providers on each call; behind the root's DoubleCheck this runs only on the first
    // request.
    return provideApiService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * Static form that can be called without a factory instance; a null result from the module
   * becomes a NullPointerException carrying the message shown.
   */
  public static ApiService provideApiService(
      NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Objects.requireNonNull(
        instance.provideApiService(gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
