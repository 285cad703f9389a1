/*
 * Fills the registerViewModel field of a SignUpActivity. injectMembers asks the stored provider
 * for a RegisterViewModel on every call and passes it to the static setter. The setter writes the
 * field directly and can also be called on its own with an instance the caller already has.
 */
package com.miverix.altarbell;

import com.miverix.altarbell.viewmodel.RegisterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<com.miverix.altarbell.SignUpActivity> {
  private final Provider<RegisterViewModel> registerViewModelProvider;

  public SignUpActivity_MembersInjector(Provider<RegisterViewModel> registerViewModelProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
  }

  public static MembersInjector<com.miverix.altarbell.SignUpActivity> create(
      Provider<RegisterViewModel> registerViewModelProvider) {
    return new SignUpActivity_MembersInjector(registerViewModelProvider);
  }

  public static void injectRegisterViewModel(SignUpActivity instance,
      RegisterViewModel registerViewModel) {
    instance.registerViewModel = registerViewModel;
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    injectRegisterViewModel(instance, registerViewModelProvider.get());
  }
}
