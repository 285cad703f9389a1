/*
 * Creates AlbumsViewModel instances: get() pulls an AlbumRepository from the held provider and
 * passes it to newInstance, which calls the constructor, so every get() returns a new view model.
 */
package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.AlbumRepository;

import javax.inject.Provider;

public final class AlbumsViewModel_Factory implements Provider<AlbumsViewModel> {
    private final Provider<AlbumRepository> albumRepositoryProvider;

    public AlbumsViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider) {
        this.albumRepositoryProvider = albumRepositoryProvider;
    }

    @Override
    public AlbumsViewModel get() {
        // The view model uses this repository only for its API service, which it passes to each
        // fresh paging source.
        return newInstance(albumRepositoryProvider.get());
    }

    public static AlbumsViewModel_Factory create(Provider<AlbumRepository> albumRepositoryProvider) {
        return new AlbumsViewModel_Factory(albumRepositoryProvider);
    }

    public static AlbumsViewModel newInstance(AlbumRepository albumRepository) {
        return new AlbumsViewModel(albumRepository);
    }
}
