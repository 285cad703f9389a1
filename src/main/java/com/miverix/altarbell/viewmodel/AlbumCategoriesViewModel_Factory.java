/*
 * Provides AlbumCategoriesViewModel instances: get() takes a CategoryRepository from the held
 * provider and constructs the view model through newInstance. create wraps a provider in a new
 * factory.
 */
package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.CategoryRepository;

import javax.inject.Provider;

public final class AlbumCategoriesViewModel_Factory implements Provider<AlbumCategoriesViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public AlbumCategoriesViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public AlbumCategoriesViewModel get() {
    // The repository is fetched at each get(), not when the factory is built, so the provider
    // decides whether repositories are shared or created fresh per view model.
    return newInstance(categoryRepositoryProvider.get());
  }

  public static AlbumCategoriesViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new AlbumCategoriesViewModel_Factory(categoryRepositoryProvider);
  }

  public static AlbumCategoriesViewModel newInstance(CategoryRepository categoryRepository) {
    return new AlbumCategoriesViewModel(categoryRepository);
  }
}
