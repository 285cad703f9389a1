/*
 * Adapts NetworkModule.provideLogging to a javax.inject Provider, calling the module on each get()
 * without caching; the root wraps it in DoubleCheck.
 */
package com.miverix.altarbell.di;

import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvideLoggingFactory implements Provider<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLogging(module);
  }

  public static NetworkModule_ProvideLoggingFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingFactory(module);
  }

  /**
   * A null result from the module becomes a NullPointerException with the message shown rather
   * than a null interceptor.
   */
  public static HttpLoggingInterceptor provideLogging(NetworkModule instance) {
    return Objects.requireNonNull(
        instance.provideLogging(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
