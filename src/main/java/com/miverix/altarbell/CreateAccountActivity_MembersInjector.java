/*
 * Supplies a CreateAccountActivity with its RegisterViewModel. The injector keeps a Provider, and
 * injectMembers asks it for a view model and assigns the result directly to the activity's
 * registerViewModel field. The static injectRegisterViewModel performs that assignment alone when
 * a caller already holds the view model.
 */
package com.miverix.altarbell;

import javax.inject.Provider;

import com.miverix.altarbell.viewmodel.RegisterViewModel;

import dagger.MembersInjector;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<RegisterViewModel> registerViewModelProvider;

  public CreateAccountActivity_MembersInjector(
      Provider<RegisterViewModel> registerViewModelProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<RegisterViewModel> registerViewModelProvider) {
    return new CreateAccountActivity_MembersInjector(registerViewModelProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // One provider call is made per injected activity. Whether the instances are shared or new
    // depends on the provider's scope.
    injectRegisterViewModel(instance, registerViewModelProvider.get());
  }

  public static void injectRegisterViewModel(CreateAccountActivity instance,
      RegisterViewModel registerViewModel) {
    instance.registerViewModel = registerViewModel;
  }
}
