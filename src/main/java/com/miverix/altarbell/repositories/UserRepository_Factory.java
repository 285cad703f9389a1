/*
 * Provides UserRepository objects. Each get() pulls an ApiService from the stored provider and
 * hands it to newInstance. newInstance constructs the repository directly, and this class keeps no
 * instance between calls.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.api.ApiService;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider<UserRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public UserRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UserRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UserRepository_Factory(apiServiceProvider);
  }

  public static UserRepository newInstance(ApiService apiService) {
    return new UserRepository(apiService);
  }
}
