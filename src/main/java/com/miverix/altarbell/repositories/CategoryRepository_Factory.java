/*
 * Provider that builds a CategoryRepository from an ApiService supplied by another provider.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.api.ApiService;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Provider<CategoryRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public CategoryRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Asks the inner provider for a service and builds a new repository on each call; this factory
   * caches nothing.
   */
  @Override
  public CategoryRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static CategoryRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CategoryRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds a repository straight from a given service, with no provider involved.
   */
  public static CategoryRepository newInstance(ApiService apiService) {
    return new CategoryRepository(apiService);
  }
}
