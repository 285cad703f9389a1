package com.miverix.altarbell;

import com.miverix.altarbell.viewmodel.LoginViewModel;

import g.a;

public final class ChangePasswordFragment_MembersInjector implements a<ChangePasswordFragment> {
  private final k.a.a<LoginViewModel> loginViewModelProvider;

  public ChangePasswordFragment_MembersInjector(
      k.a.a<LoginViewModel> loginViewModelProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static a<ChangePasswordFragment> create(
      k.a.a<LoginViewModel> loginViewModelProvider) {
    return new ChangePasswordFragment_MembersInjector(loginViewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Calls get() on every injection, so each fragment receives whatever the provider yields at
    // that moment.
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectLoginViewModel(ChangePasswordFragment instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
