/*
 * Provider that builds a FeedsRepository from an ApiService supplied by another provider.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.api.ApiService;

import javax.inject.Provider;

public final class FeedsRepository_Factory implements Provider<FeedsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public FeedsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Asks the inner provider for a service and builds a new repository on each call; this factory
   * caches nothing.
   */
  @Override
  public FeedsRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static FeedsRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FeedsRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds a repository straight from a given service, with no provider involved.
   */
  public static FeedsRepository newInstance(ApiService apiService) {
    return new FeedsRepository(apiService);
  }
}
