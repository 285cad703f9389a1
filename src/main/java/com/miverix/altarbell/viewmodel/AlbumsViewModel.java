/*
 * Turns an album search (category id, title, query type and a SelectAlbumFragment) into a paged,
 * cached stream of Albums. fetchAlbums stores those arguments in a factory that the Pager calls
 * for every load. Each call builds a new AlbumRepository on the injected repository's API service
 * and hands it the same search. The flow is cached in the view model scope until the view model is
 * cleared.
 */
package com.miverix.altarbell.viewmodel;

import com.miverix.altarbell.SelectAlbumFragment;
import com.miverix.altarbell.model.albums.Albums;
import com.miverix.altarbell.repositories.AlbumRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class AlbumsViewModel extends ViewModel {
    private final AlbumRepository albumRepository;

    /**
     * Each call returns a separate Pager and flow; a flow from an earlier call keeps its own
     * search and cache.
     */
    public final Flow<PagingData<Albums>> fetchAlbums(
            String categoryId, String title, String typeOfQuery, SelectAlbumFragment selectAlbumFragment) {
        // Pages hold 25 items, and the next page is requested when the user comes within 3 items
        // of the end.
        PagingConfig config = new PagingConfig(25, 3);
        AlbumsPagingSourceFactory pagingSourceFactory =
                new AlbumsPagingSourceFactory(categoryId, title, typeOfQuery, selectAlbumFragment);
        return CachedPagingDataKt.cachedIn(new Pager<>(config, pagingSourceFactory).getFlow(),
                ViewModelKt.getViewModelScope(this));
    }

    public AlbumsViewModel(final AlbumRepository albumRepository) {
        super();
        this.albumRepository = albumRepository;
    }

    // Paging takes a new source for each load (refresh, invalidation): each one is a new
    // repository given this search.
    private final class AlbumsPagingSourceFactory implements Function0<PagingSource<Integer, Albums>> {
        /**
         * These are fixed at construction, so a refresh reruns exactly the same search; a new
         * search needs a new fetchAlbums call.
         */
        private final String categoryId;
        private final String title;
        private final String typeOfQuery;
        private final SelectAlbumFragment selectAlbumFragment;

        public AlbumsPagingSourceFactory(
                String categoryId, String title, String typeOfQuery, SelectAlbumFragment selectAlbumFragment) {
            this.categoryId = categoryId;
            this.title = title;
            this.typeOfQuery = typeOfQuery;
            this.selectAlbumFragment = selectAlbumFragment;
        }

        @Override
        public final PagingSource<Integer, Albums> invoke() {
            // A fresh source is needed on each invoke because a PagingSource cannot be reused once
            // it is invalidated; only the API service is shared.
            AlbumRepository source = new AlbumRepository(albumRepository.getApiService());
            source.insert(categoryId, title, typeOfQuery, selectAlbumFragment);
            return source;
        }
    }
}
