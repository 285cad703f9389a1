/*
 * Adapts NetworkModule.provideGson to a javax.inject Provider; each get() calls the module again,
 * and the root's DoubleCheck supplies the caching.
 */
package com.miverix.altarbell.di;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvideGsonFactory implements Provider<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  /**
   * A null result from the module becomes a NullPointerException with the message shown.
   */
  public static Gson provideGson(NetworkModule instance) {
    return Objects.requireNonNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
