package com.miverix.altarbell.ui.profile;

import com.miverix.altarbell.viewmodel.UserViewModel;

import g.a;

public final class ProfileFragment_MembersInjector implements a<ProfileFragment> {
  private final k.a.a<UserViewModel> userViewModelProvider;

  public ProfileFragment_MembersInjector(k.a.a<UserViewModel> userViewModelProvider) {
    this.userViewModelProvider = userViewModelProvider;
  }

  public static a<ProfileFragment> create(k.a.a<UserViewModel> userViewModelProvider) {
    return new ProfileFragment_MembersInjector(userViewModelProvider);
  }

  /**
   * Each injection asks the provider anew, so two fragments share a UserViewModel only if the
   * provider returns the same one.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectUserViewModel(instance, userViewModelProvider.get());
  }

  public static void injectUserViewModel(ProfileFragment instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }
}
