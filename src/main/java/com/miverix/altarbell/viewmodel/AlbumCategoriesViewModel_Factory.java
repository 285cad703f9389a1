package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.CategoryRepository;

import k.a.a;

public final class AlbumCategoriesViewModel_Factory implements a {
  private final a<CategoryRepository> categoryRepositoryProvider;

  public AlbumCategoriesViewModel_Factory(a<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * Builds a new AlbumCategoriesViewModel per call; the provider is read only here, not in the
   * constructor.
   */
  @Override
  public AlbumCategoriesViewModel get() {
    return newInstance(categoryRepositoryProvider.get());
  }

  /**
   * Wraps the provider without reading it.
   */
  public static AlbumCategoriesViewModel_Factory create(
      a<CategoryRepository> categoryRepositoryProvider) {
    return new AlbumCategoriesViewModel_Factory(categoryRepositoryProvider);
  }

  public static AlbumCategoriesViewModel newInstance(CategoryRepository categoryRepository) {
    return new AlbumCategoriesViewModel(categoryRepository);
  }
}
