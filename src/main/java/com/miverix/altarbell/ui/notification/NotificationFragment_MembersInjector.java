/*
 * Fills a NotificationFragment's notificationViewModel field from a Dagger provider. injectMembers
 * asks the provider for one view model per call and passes it to the static
 * injectNotificationViewModel, which only assigns the field. create builds the injector from a
 * provider.
 */
package com.miverix.altarbell.ui.notification;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotificationFragment_MembersInjector implements
    MembersInjector<NotificationFragment> {
  private final Provider<NotificationViewModel> notificationViewModelProvider;

  public NotificationFragment_MembersInjector(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    return new NotificationFragment_MembersInjector(notificationViewModelProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The field is overwritten on every injection, so a second call replaces the earlier view
    // model reference.
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  public static void injectNotificationViewModel(NotificationFragment instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }
}
