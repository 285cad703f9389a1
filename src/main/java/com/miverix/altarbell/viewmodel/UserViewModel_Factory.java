package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.UserRepository;

import k.a.a;

public final class UserViewModel_Factory implements a {
  private final a<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(a<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every call constructs a new UserViewModel from a fresh provider read; this factory never
   * caches one.
   */
  @Override
  public UserViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(a<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(userRepositoryProvider);
  }

  public static UserViewModel newInstance(UserRepository userRepository) {
    return new UserViewModel(userRepository);
  }
}
