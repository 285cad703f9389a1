package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.repositories.AlbumRepository;

import k.a.a;

public final class AlbumsViewModel_Factory implements a {
    private final a<AlbumRepository> albumRepositoryProvider;

    public AlbumsViewModel_Factory(a<AlbumRepository> albumRepositoryProvider) {
        this.albumRepositoryProvider = albumRepositoryProvider;
    }

    /**
     * Makes a new AlbumsViewModel on every call, each time reading the provider again; any sharing
     * must be handled by the caller.
     */
    @Override
    public AlbumsViewModel get() {
        return newInstance(albumRepositoryProvider.get());
    }

    public static AlbumsViewModel_Factory create(a<AlbumRepository> albumRepositoryProvider) {
        return new AlbumsViewModel_Factory(albumRepositoryProvider);
    }

    public static AlbumsViewModel newInstance(AlbumRepository albumRepository) {
        return new AlbumsViewModel(albumRepository);
    }
}
