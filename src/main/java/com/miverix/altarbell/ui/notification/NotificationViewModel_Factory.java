package com.miverix.altarbell.ui.notification;

import com.miverix.altarbell.repositories.NotificationRepository;

import k.a.a;

public final class NotificationViewModel_Factory implements a {
  private final a<NotificationRepository> repositoryProvider;

  public NotificationViewModel_Factory(a<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new NotificationViewModel on each call, built from whatever the repository provider
   * yields at that moment; nothing is cached.
   */
  @Override
  public NotificationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      a<NotificationRepository> repositoryProvider) {
    return new NotificationViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable without a factory instance.
   */
  public static NotificationViewModel newInstance(NotificationRepository repository) {
    return new NotificationViewModel(repository);
  }
}
