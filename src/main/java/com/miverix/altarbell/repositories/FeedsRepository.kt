/*
 * Pages album results for a search query from the API into a paging list and reports progress to a
 * feed screen's listener. insert must be called before loading, as it sets the lateinit query and
 * listener that load reads. Each load fetches one page and derives the next key from the
 * response's last page, ending the chain once that page is reached.
 */
package com.miverix.altarbell.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.di.ActiveUserScope
import com.miverix.altarbell.listener.FeedsListener
import com.miverix.altarbell.model.albums.AlbumResponse
import com.miverix.altarbell.model.albums.Albums
import com.miverix.altarbell.ui.feed.FeedFragment

@ActiveUserScope
class FeedsRepository(val apiService: ApiService) : PagingSource<Int, Albums>() {
    lateinit var listener: FeedsListener
    lateinit var query: String
    override fun getRefreshKey(state: PagingState<Int, Albums>): Int? {
        // The page around the last shown item: one after its previous page, or one before its next.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Albums> {

        // A null key marks the initial load, so it starts at page 1.
        val pageNumber = params.key ?: FIRST_PAGE

        return try {
            if (pageNumber > FIRST_PAGE) listener.onLoadMoreStarted()
            val response: AlbumResponse = apiService.getAlbums(query, pageNumber)
            // Page 1 reports the total count; later pages report that loading more has finished.
            if (pageNumber == 1) listener.firstloadSuccess(response.meta.total) else listener.onLoadMorefinished()
            listener.onSuccess()
            // Example: with last_page 4, page 3 gives next key 4 and page 4 gives null, which
            // stops further loads.
            val nextPageNumber = if (response.meta.last_page > pageNumber) pageNumber + 1 else null
            // prevKey stays null, so the list only pages forward.
            LoadResult.Page(
                data = response.data,
                prevKey = null,
                nextKey = nextPageNumber
            )

        } catch (exception: Exception) {
            // The message may be null; returning Error lets the paging library surface the
            // failure.
            listener.onFailure(exception.message)
            LoadResult.Error(exception)
        }
    }



    fun insert(query: String, feedFragment: FeedFragment) {
        this.query = query
        listener = feedFragment
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
