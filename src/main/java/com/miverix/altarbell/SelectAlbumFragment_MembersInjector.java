/*
 * Fills the two view model fields of a SelectAlbumFragment from providers held since construction.
 * A caller builds it through create or the constructor, then calls injectMembers on each fragment.
 * That method takes one value from each provider and hands it to the matching static setter, album
 * view model first and then categories. The setters write the fields directly, so those fields
 * must be visible in this package.
 */
package com.miverix.altarbell;

import com.miverix.altarbell.viewmodel.AlbumCategoriesViewModel;
import com.miverix.altarbell.viewmodel.AlbumsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAlbumFragment_MembersInjector implements MembersInjector<com.miverix.altarbell.SelectAlbumFragment> {
  private final Provider<AlbumsViewModel> albumViewModelProvider;

  private final Provider<AlbumCategoriesViewModel> albumCategoriesViewModelProvider;

  public SelectAlbumFragment_MembersInjector(Provider<AlbumsViewModel> albumViewModelProvider,
      Provider<AlbumCategoriesViewModel> albumCategoriesViewModelProvider) {
    this.albumViewModelProvider = albumViewModelProvider;
    this.albumCategoriesViewModelProvider = albumCategoriesViewModelProvider;
  }

  public static MembersInjector<com.miverix.altarbell.SelectAlbumFragment> create(
      Provider<AlbumsViewModel> albumViewModelProvider,
      Provider<AlbumCategoriesViewModel> albumCategoriesViewModelProvider) {
    return new SelectAlbumFragment_MembersInjector(albumViewModelProvider, albumCategoriesViewModelProvider);
  }

  public static void injectAlbumViewModel(SelectAlbumFragment instance,
      AlbumsViewModel albumViewModel) {
    instance.albumViewModel = albumViewModel;
  }

  public static void injectAlbumCategoriesViewModel(SelectAlbumFragment instance,
      AlbumCategoriesViewModel albumCategoriesViewModel) {
    instance.albumCategoriesViewModel = albumCategoriesViewModel;
  }

  @Override
  public void injectMembers(SelectAlbumFragment instance) {
    // get() is called anew on every injection, so whether two fragments share one view model
    // depends on how the provider is scoped.
    injectAlbumViewModel(instance, albumViewModelProvider.get());
    injectAlbumCategoriesViewModel(instance, albumCategoriesViewModelProvider.get());
  }
}
