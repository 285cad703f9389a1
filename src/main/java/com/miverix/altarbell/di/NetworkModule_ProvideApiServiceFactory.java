package com.miverix.altarbell.di;

import com.miverix.altarbell.api.ApiService;

import f.d.f.j_2;

import java.util.Objects;

import k.a.a;

import n.e0;

/**
 * Builds ApiService from the module, reading the gson and client providers it was created with on
 * every get().
 */
public final class NetworkModule_ProvideApiServiceFactory implements a {
  private final NetworkModule module;

  private final a<j_2> gsonProvider;

  private final a<e0> okHttpClientProvider;

  public NetworkModule_ProvideApiServiceFactory(
      NetworkModule module, a<j_2> gsonProvider, a<e0> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are queried on every call before the module method runs.
    return provideApiService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      NetworkModule module, a<j_2> gsonProvider, a<e0> okHttpClientProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static ApiService provideApiService(
      NetworkModule instance, j_2 gson, e0 okHttpClient) {
    // A null ApiService from the module throws a NullPointerException with this message instead of
    // reaching a repository.
    return Objects.requireNonNull(
        instance.provideApiService(gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
