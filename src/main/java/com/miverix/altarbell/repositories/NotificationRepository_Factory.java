/*
 * Supplies NotificationRepository instances on demand. get() asks the stored ApiService provider
 * for a service and passes it to newInstance, which calls the constructor. Nothing is cached, so
 * each get() builds a new repository.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.api.ApiService;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Provider<NotificationRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public NotificationRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Wraps the given provider so that repositories are created lazily, one per get() call.
   */
  public static NotificationRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NotificationRepository_Factory(apiServiceProvider);
  }

  public static NotificationRepository newInstance(ApiService apiService) {
    return new NotificationRepository(apiService);
  }
}
