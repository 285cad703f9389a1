/*
 * Supplies a ChangePasswordFragment with its LoginViewModel. A Provider is held from construction
 * or create, and each injectMembers call asks it for a view model and writes it straight into the
 * fragment's field. The static inject method sets that field from a ready instance without going
 * through a Provider.
 */
package com.miverix.altarbell;

import javax.inject.Provider;

import com.miverix.altarbell.viewmodel.LoginViewModel;

import dagger.MembersInjector;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<LoginViewModel> loginViewModelProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<LoginViewModel> loginViewModelProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<LoginViewModel> loginViewModelProvider) {
    return new ChangePasswordFragment_MembersInjector(loginViewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Calls the provider once for each injection, so what the fragment receives depends on how the
    // provider scopes LoginViewModel.
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectLoginViewModel(ChangePasswordFragment instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
