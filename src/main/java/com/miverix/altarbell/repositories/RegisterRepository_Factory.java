/*
 * Builds a RegisterRepository for each get() call. The ApiService is taken from the held provider
 * at that moment, and newInstance passes it straight to the constructor. create is only a static
 * shortcut for the constructor.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.api.ApiService;

import javax.inject.Provider;

public final class RegisterRepository_Factory implements Provider<RegisterRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public RegisterRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RegisterRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RegisterRepository_Factory(apiServiceProvider);
  }

  public static RegisterRepository newInstance(ApiService apiService) {
    return new RegisterRepository(apiService);
  }
}
