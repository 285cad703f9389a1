package com.miverix.altarbell;

import com.miverix.altarbell.ui.notification.NotificationViewModel;

import g.a;

public final class RestoreNotificationActivity_MembersInjector implements a<RestoreNotificationActivity> {
  private final k.a.a<NotificationViewModel> notificationViewModelProvider;

  public RestoreNotificationActivity_MembersInjector(
      k.a.a<NotificationViewModel> notificationViewModelProvider) {
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static a<RestoreNotificationActivity> create(
      k.a.a<NotificationViewModel> notificationViewModelProvider) {
    return new RestoreNotificationActivity_MembersInjector(notificationViewModelProvider);
  }

  @Override
  public void injectMembers(RestoreNotificationActivity instance) {
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  public static void injectNotificationViewModel(RestoreNotificationActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }
}
