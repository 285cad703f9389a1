/*
 * Supplies LoginViewModel instances: get() obtains a LoginRepository from the held provider and
 * builds the view model through newInstance. create wraps a provider in a new factory.
 */
package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.LoginRepository;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call makes a new view model; the repository's lifetime is whatever the provider gives.
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginViewModel newInstance(LoginRepository loginRepository) {
    return new LoginViewModel(loginRepository);
  }
}
