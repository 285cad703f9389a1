/*
 * Supplies NotificationViewModel instances: get() fetches a NotificationRepository from the held
 * provider and passes it to newInstance, which runs the constructor, so each get() returns a new
 * view model. create only wraps the provider.
 */
package com.miverix.altarbell.ui.notification;

import com.miverix.altarbell.repositories.NotificationRepository;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Provider<NotificationViewModel> {
  private final Provider<NotificationRepository> repositoryProvider;

  public NotificationViewModel_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new NotificationViewModel_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly to build the view model without a
   * provider.
   */
  public static NotificationViewModel newInstance(NotificationRepository repository) {
    return new NotificationViewModel(repository);
  }
}
