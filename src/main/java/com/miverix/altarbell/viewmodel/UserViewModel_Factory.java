/*
 * Supplies UserViewModel instances: get() takes a UserRepository from the held provider and passes
 * it to newInstance, which runs the constructor. create wraps the provider.
 */
package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.UserRepository;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Provider<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Each call builds a new view model, so sharing one across screens relies on scoping above
    // this factory.
    return newInstance(userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(userRepositoryProvider);
  }

  public static UserViewModel newInstance(UserRepository userRepository) {
    return new UserViewModel(userRepository);
  }
}
