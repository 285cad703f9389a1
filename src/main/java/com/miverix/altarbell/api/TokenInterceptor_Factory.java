/*
 * A javax.inject Provider for TokenInterceptor: get() asks contextProvider for a context and hands
 * it to newInstance. Each call yields a new interceptor; create and newInstance let callers build
 * the factory or an interceptor directly.
 */
package com.miverix.altarbell.api;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new TokenInterceptor for the provider's current context.
 */
public final class TokenInterceptor_Factory implements Provider<TokenInterceptor> {
  private final Provider<Context> contextProvider;

  public TokenInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static TokenInterceptor_Factory create(Provider<Context> contextProvider) {
    return new TokenInterceptor_Factory(contextProvider);
  }

  public static TokenInterceptor newInstance(Context context) {
    return new TokenInterceptor(context);
  }
}
