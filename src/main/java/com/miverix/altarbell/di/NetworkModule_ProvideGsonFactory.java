package com.miverix.altarbell.di;

import f.d.f.j_2;

import java.util.Objects;

import k.a.a;

public final class NetworkModule_ProvideGsonFactory implements a {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public j_2 get() {
    return provideGson(module);
  }

  public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  public static j_2 provideGson(NetworkModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // ApiService factory.
    return Objects.requireNonNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
