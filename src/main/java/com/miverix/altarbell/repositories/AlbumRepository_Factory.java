/*
 * Provider that builds an AlbumRepository from an ApiService supplied by another provider.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.api.ApiService;

import javax.inject.Provider;

public final class AlbumRepository_Factory implements Provider<AlbumRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public AlbumRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Asks the inner provider for a service and builds a new repository on each call; this factory
   * caches nothing.
   */
  @Override
  public AlbumRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AlbumRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AlbumRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds a repository straight from a given service, with no provider involved.
   */
  public static AlbumRepository newInstance(ApiService apiService) {
    return new AlbumRepository(apiService);
  }
}
