package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.SelectAlbumFragment;
import com.miverix.altarbell.model.albums.Albums;
import com.miverix.altarbell.repositories.AlbumRepository;

import e.p.i0;
import e.v.j1;
import e.v.k1;
import e.v.l1;
import e.v.m1;
import e.v.o0;
import e.v.p1;
import e.v.z1;

import l.s.a.a;
import l.s.b.j_2;
import l.s.b.k_2;

import m.a.g2.d_2;

public final class AlbumsViewModel extends i0 {
    private final AlbumRepository albumRepository;

    public final d_2<m1<Albums>> fetchAlbums(
            String categoryId, String title, String typeOfQuery, SelectAlbumFragment selectAlbumFragment) {
        j_2.e(categoryId, "categoryId");
        j_2.e(title, "title");
        j_2.e(typeOfQuery, "typeOfQuery");
        j_2.e(selectAlbumFragment, "selectAlbumFragment");
        // This must come before the flow is built: the factory below returns this same repository,
        // so it has to hold these arguments first.
        albumRepository.insert(categoryId, title, typeOfQuery, selectAlbumFragment);
        // Same values as FeedViewModel.loadFeeds; change both together if they should stay equal.
        l1 config = new l1(25, 3, false, 0, 0, 0, 60);
        AlbumsPagingSourceFactory pagingSourceFactory = new AlbumsPagingSourceFactory();
        // Casting through Object lets instanceof compile even if AlbumsPagingSourceFactory's
        // declared types exclude z1.
        return e.s.a.b(new o0<>((Object) pagingSourceFactory instanceof z1
                ? new j1((z1) (Object) pagingSourceFactory)
                : new k1(pagingSourceFactory, null), null, config).f_4, e.i.a.A(this));
    }

    public AlbumsViewModel(final AlbumRepository albumRepository) {
        super();
        j_2.e(albumRepository, "albumRepository");
        this.albumRepository = albumRepository;
    }

    // Hands out the repository itself as the paging source.
    private final class AlbumsPagingSourceFactory extends k_2<p1<Integer, Albums>>
            implements a<p1<Integer, Albums>> {
        public AlbumsPagingSourceFactory() {
            super(0);
        }

        @Override
        public final p1<Integer, Albums> invoke() {
            return albumRepository;
        }
    }
}
