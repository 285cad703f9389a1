/*
 * Supplies RegisterViewModel instances: get() obtains a RegisterRepository from the held provider
 * when it is called and constructs the view model through newInstance. create wraps a provider in
 * a new factory.
 */
package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.RegisterRepository;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Provider<RegisterViewModel> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  public RegisterViewModel_Factory(Provider<RegisterRepository> registerRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(registerRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider) {
    return new RegisterViewModel_Factory(registerRepositoryProvider);
  }

  /**
   * This is static, so callers holding a repository can build the view model without going through
   * a provider.
   */
  public static RegisterViewModel newInstance(RegisterRepository registerRepository) {
    return new RegisterViewModel(registerRepository);
  }
}
