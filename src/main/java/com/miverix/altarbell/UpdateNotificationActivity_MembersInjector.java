/*
 * Fills the notificationViewModel field of an UpdateNotificationActivity from a provider set at
 * construction. Call create or the constructor once, then injectMembers for each activity. Each
 * call takes a fresh value from the provider and passes it to the static setter, which assigns the
 * field directly, so the field must be visible from this package.
 */
package com.miverix.altarbell;

import com.miverix.altarbell.ui.notification.NotificationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateNotificationActivity_MembersInjector implements MembersInjector<com.miverix.altarbell.UpdateNotificationActivity> {
  private final Provider<NotificationViewModel> notificationViewModelProvider;

  public UpdateNotificationActivity_MembersInjector(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static MembersInjector<com.miverix.altarbell.UpdateNotificationActivity> create(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    return new UpdateNotificationActivity_MembersInjector(notificationViewModelProvider);
  }

  public static void injectNotificationViewModel(UpdateNotificationActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  @Override
  public void injectMembers(UpdateNotificationActivity instance) {
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }
}
