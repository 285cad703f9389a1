/*
 * Injects a NotificationViewModel into RestoreNotificationActivity. The Provider stored at
 * construction is asked for a view model on every injectMembers call, and the result goes through
 * the static injectNotificationViewModel, which only assigns the activity's field. The static
 * method can also be used alone with an existing view model.
 */
package com.miverix.altarbell;

import javax.inject.Provider;

import com.miverix.altarbell.ui.notification.NotificationViewModel;

import dagger.MembersInjector;

public final class RestoreNotificationActivity_MembersInjector implements MembersInjector<RestoreNotificationActivity> {
  private final Provider<NotificationViewModel> notificationViewModelProvider;

  public RestoreNotificationActivity_MembersInjector(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static MembersInjector<RestoreNotificationActivity> create(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    return new RestoreNotificationActivity_MembersInjector(notificationViewModelProvider);
  }

  @Override
  public void injectMembers(RestoreNotificationActivity instance) {
    // The provider is called at injection time, and its scope decides whether this activity shares
    // a view model instance with others.
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  public static void injectNotificationViewModel(RestoreNotificationActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }
}
