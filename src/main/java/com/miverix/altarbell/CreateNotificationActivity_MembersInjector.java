package com.miverix.altarbell;

import com.miverix.altarbell.ui.notification.NotificationViewModel;

import g.a;

public final class CreateNotificationActivity_MembersInjector implements a<CreateNotificationActivity> {
  private final k.a.a<NotificationViewModel> notificationViewModelProvider;

  public CreateNotificationActivity_MembersInjector(
      k.a.a<NotificationViewModel> notificationViewModelProvider) {
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static a<CreateNotificationActivity> create(
      k.a.a<NotificationViewModel> notificationViewModelProvider) {
    return new CreateNotificationActivity_MembersInjector(notificationViewModelProvider);
  }

  @Override
  public void injectMembers(CreateNotificationActivity instance) {
    // Calls get() on every injection, so each activity receives the provider's current view model
    // instead of one held by this injector.
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  public static void injectNotificationViewModel(CreateNotificationActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }
}
