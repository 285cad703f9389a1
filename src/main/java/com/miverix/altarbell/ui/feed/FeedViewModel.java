/*
 * Exposes a paged, cached stream of Albums for a feed query. loadFeeds first stores the query and
 * fragment on the injected repository, then builds a Pager. The Pager's factory makes a new
 * FeedsRepository for each load by copying the stored query and listener, so the insert must
 * happen before paging asks for its first source. The flow is cached in the view model scope, so
 * later collectors share the loaded pages until the view model is cleared.
 */
package com.miverix.altarbell.ui.feed;

import com.miverix.altarbell.di.ActiveUserScope;
import com.miverix.altarbell.model.albums.Albums;
import com.miverix.altarbell.repositories.FeedsRepository;
import com.miverix.altarbell.repositories.FeedsRepository_Factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

@ActiveUserScope
public final class FeedViewModel extends ViewModel {

    private final FeedsRepository feedsRepository;

    public final Flow<PagingData<Albums>> loadFeeds(String query, FeedFragment feedFragment) {
        // This must precede the Pager: the factory reads query and listener back from this
        // repository on every load.
        feedsRepository.insert(query, feedFragment);

        // Pages hold 25 items, and the next load starts when the user comes within 3 items of the
        // end of the loaded data.
        PagingConfig config = new PagingConfig(25, 3);
        FeedsPagingSourceFactory pagingSourceFactory = new FeedsPagingSourceFactory();
        return CachedPagingDataKt.cachedIn(new Pager<>(config, pagingSourceFactory).getFlow(),
                ViewModelKt.getViewModelScope(this));
    }

    public FeedViewModel(final FeedsRepository feedsRepository) {
        super();
        this.feedsRepository = feedsRepository;
    }

    // Paging takes a new source for each load (refresh, invalidation): each one is a copy of the
    // repository holding its query and listener.
    private final class FeedsPagingSourceFactory implements Function0<PagingSource<Integer, Albums>> {
        @Override
        public final PagingSource<Integer, Albums> invoke() {
            // The injected repository is never handed to paging itself; only its API service is
            // reused by each new source.
            FeedsRepository source = FeedsRepository_Factory.newInstance(feedsRepository.getApiService());
            source.insert(feedsRepository.query, (FeedFragment) feedsRepository.listener);
            return source;
        }
    }
}
