/*
 * Fills a CreateNotificationActivity's notificationViewModel field. It holds a Provider of
 * NotificationViewModel, and on injectMembers it asks the provider for a value and hands it to the
 * static injectNotificationViewModel, which does the plain field assignment. The static method can
 * also be called directly with a view model that was built elsewhere.
 */
package com.miverix.altarbell;

import javax.inject.Provider;

import com.miverix.altarbell.ui.notification.NotificationViewModel;

import dagger.MembersInjector;

public final class CreateNotificationActivity_MembersInjector implements MembersInjector<CreateNotificationActivity> {
  private final Provider<NotificationViewModel> notificationViewModelProvider;

  public CreateNotificationActivity_MembersInjector(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static MembersInjector<CreateNotificationActivity> create(
      Provider<NotificationViewModel> notificationViewModelProvider) {
    return new CreateNotificationActivity_MembersInjector(notificationViewModelProvider);
  }

  @Override
  public void injectMembers(CreateNotificationActivity instance) {
    // The view model comes from the provider at injection time, not at construction, so creating
    // the injector early does not create a view model.
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  public static void injectNotificationViewModel(CreateNotificationActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }
}
