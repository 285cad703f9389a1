/*
 * Provider that builds a LoginRepository from an ApiService supplied by another provider.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.api.ApiService;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Provider<LoginRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Asks the inner provider for a service and builds a new repository on each call; this factory
   * caches nothing.
   */
  @Override
  public LoginRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LoginRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds a repository straight from a given service, with no provider involved.
   */
  public static LoginRepository newInstance(ApiService apiService) {
    return new LoginRepository(apiService);
  }
}
