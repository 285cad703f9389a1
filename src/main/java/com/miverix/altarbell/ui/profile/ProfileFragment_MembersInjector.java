/*
 * Sets a ProfileFragment's userViewModel field from a provider of UserViewModel. injectMembers
 * gets one instance per call and hands it to the static injectUserViewModel, which writes the
 * field.
 */
package com.miverix.altarbell.ui.profile;

import javax.inject.Provider;

import com.miverix.altarbell.viewmodel.UserViewModel;

import dagger.MembersInjector;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserViewModel> userViewModelProvider;

  public ProfileFragment_MembersInjector(Provider<UserViewModel> userViewModelProvider) {
    this.userViewModelProvider = userViewModelProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<UserViewModel> userViewModelProvider) {
    return new ProfileFragment_MembersInjector(userViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // This class adds no caching, so whether this is the same UserViewModel other screens receive
    // depends on the provider's scope.
    injectUserViewModel(instance, userViewModelProvider.get());
  }

  public static void injectUserViewModel(ProfileFragment instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }
}
