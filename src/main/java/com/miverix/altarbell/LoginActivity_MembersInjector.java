/*
 * Gives a LoginActivity its LoginViewModel. The provider passed to the constructor or to create is
 * asked for a view model on each injectMembers call, and the result is assigned directly to the
 * activity's field by the static injectLoginViewModel.
 */
package com.miverix.altarbell;

import javax.inject.Provider;

import com.miverix.altarbell.viewmodel.LoginViewModel;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> loginViewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> loginViewModelProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginViewModel> loginViewModelProvider) {
    return new LoginActivity_MembersInjector(loginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  /**
   * Writes the field without any check, so a null view model is stored as given.
   */
  public static void injectLoginViewModel(LoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
