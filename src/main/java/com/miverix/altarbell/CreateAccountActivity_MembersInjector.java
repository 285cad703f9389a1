package com.miverix.altarbell;

import com.miverix.altarbell.viewmodel.RegisterViewModel;

import g.a;

public final class CreateAccountActivity_MembersInjector implements a<CreateAccountActivity> {
  private final k.a.a<RegisterViewModel> registerViewModelProvider;

  public CreateAccountActivity_MembersInjector(
      k.a.a<RegisterViewModel> registerViewModelProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
  }

  public static a<CreateAccountActivity> create(
      k.a.a<RegisterViewModel> registerViewModelProvider) {
    return new CreateAccountActivity_MembersInjector(registerViewModelProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // Calls get() on every injection, so each activity instance receives whatever the provider
    // yields at that moment.
    injectRegisterViewModel(instance, registerViewModelProvider.get());
  }

  public static void injectRegisterViewModel(CreateAccountActivity instance,
      RegisterViewModel registerViewModel) {
    instance.registerViewModel = registerViewModel;
  }
}
