package com.miverix.altarbell.di;

import java.util.Objects;

import k.a.a;

public final class NetworkModule_ProvideLoggingFactory implements a {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public n.p0.a get() {
    // Each call runs provideLogging() on the module again.
    return provideLogging(module);
  }

  public static NetworkModule_ProvideLoggingFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingFactory(module);
  }

  public static n.p0.a provideLogging(NetworkModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the okhttp
    // factory.
    return Objects.requireNonNull(
        instance.provideLogging(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
