/*
 * Pages album search results from the API into a paging list and reports load progress to a
 * listener. insert must run before the first load, since it sets the lateinit listener and
 * category id that load reads. Each load picks a search by provider, by album title or by
 * category, then derives the next page key from the response.
 */
package com.miverix.altarbell.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.miverix.altarbell.SelectAlbumFragment
import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.listener.AlbumsListener
import com.miverix.altarbell.model.albums.Albums

class AlbumRepository(val apiService: ApiService) : PagingSource<Int, Albums>() {
    lateinit var listener: AlbumsListener
    private lateinit var categoryId: String
    private var title: String? = null
    private var providerName: String = ""
    private var albumName: String = ""

    override fun getRefreshKey(state: PagingState<Int, Albums>): Int? {
        // The page around the last shown item: one after its previous page, or one before its next.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Albums> {

        // A null key marks the initial load, which starts at page 1.
        val pageNumber = params.key ?: FIRST_PAGE

        // Only later pages signal a load-more start; first-page progress is reported through
        // firstloadSuccess instead.
        if (pageNumber > FIRST_PAGE) listener.onLoadMoreStarted()
        return try {
            // A non-empty provider name wins over an album name; with neither set, the search uses
            // the category alone.
            var response = when {
                providerName.isNotEmpty() -> {
                    apiService.searchAlbumsByProvider(categoryId, providerName, pageNumber)
                }
                albumName.isNotEmpty() -> {
                    apiService.searchAlbumsByAlbumTitle(albumName, categoryId, pageNumber)
                }
                else -> {
                    apiService.searchAlbumsByCategory(categoryId, pageNumber)
                }
            }
            // Example: with last_page 3, page 2 gives next key 3 and page 3 gives null, which ends
            // paging.
            val nextPageNumber = if (response.meta.last_page > pageNumber) pageNumber + 1 else null
            listener.onSuccess()
            if (pageNumber == 1) listener.firstloadSuccess(response.meta.total) else listener.onLoadMorefinished()
            // prevKey stays null, so the list only pages forward from page 1.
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

    fun insert(categoryId: String, title: String, typeOfQuery: String, selectAlbumFragment: SelectAlbumFragment) {
        listener = selectAlbumFragment
        this.categoryId = categoryId
        this.title = title
        // Example: a typeOfQuery containing provider_name with title X sets providerName to X, so
        // load searches by provider; other types leave both names as they were.
        if (typeOfQuery.contains("provider_name")) providerName = title else if (typeOfQuery.contains("album_name")) albumName = title

    }
    companion object {
        private const val FIRST_PAGE = 1
    }
}
