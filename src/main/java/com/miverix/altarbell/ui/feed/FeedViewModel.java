package com.miverix.altarbell.ui.feed;

import com.miverix.altarbell.di.ActiveUserScope;
import com.miverix.altarbell.model.albums.Albums;
import com.miverix.altarbell.repositories.FeedsRepository;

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

@ActiveUserScope
public final class FeedViewModel extends i0 {

    private final FeedsRepository feedsRepository;

    public final d_2<m1<Albums>> loadFeeds(String query, FeedFragment feedFragment) {
        j_2.e(query, "query");
        j_2.e(feedFragment, "feedFragment");
        // Store the query first: the factory below returns this same repository, so the repository
        // must hold the query before it is handed out.
        feedsRepository.insert(query, feedFragment);

        // Same settings as AlbumsViewModel.fetchAlbums.
        l1 config = new l1(25, 3, false, 0, 0, 0, 60);
        FeedsPagingSourceFactory pagingSourceFactory = new FeedsPagingSourceFactory();
        // The Object cast lets this instanceof compile against a final class whose declared types
        // may not include z1.
        return e.s.a.b(new o0<>((Object) pagingSourceFactory instanceof z1
                ? new j1((z1) (Object) pagingSourceFactory)
                : new k1(pagingSourceFactory, null), null, config).f_4, e.i.a.A(this));
    }

    public FeedViewModel(final FeedsRepository feedsRepository) {
        super();
        j_2.e(feedsRepository, "feedsRepository");
        this.feedsRepository = feedsRepository;
    }

    // Hands out the repository itself as the paging source.
    private final class FeedsPagingSourceFactory extends k_2<p1<Integer, Albums>> implements a<p1<Integer, Albums>> {
        public FeedsPagingSourceFactory() {
            super(0);
        }
        @Override
        public final p1<Integer, Albums> invoke() {
            return feedsRepository;
        }
    }
}
