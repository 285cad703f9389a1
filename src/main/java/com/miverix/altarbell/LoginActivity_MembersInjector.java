package com.miverix.altarbell;

import com.miverix.altarbell.viewmodel.LoginViewModel;

import g.a;

public final class LoginActivity_MembersInjector implements a<LoginActivity> {
  private final k.a.a<LoginViewModel> loginViewModelProvider;

  public LoginActivity_MembersInjector(k.a.a<LoginViewModel> loginViewModelProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static a<LoginActivity> create(
      k.a.a<LoginViewModel> loginViewModelProvider) {
    return new LoginActivity_MembersInjector(loginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls get() on every injection, so each activity receives the provider's current view model.
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectLoginViewModel(LoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
