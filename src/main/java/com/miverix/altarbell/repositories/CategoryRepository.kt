/*
 * Fetches the album category list and publishes it through the given live data.
 */
package com.miverix.altarbell.repositories

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.model.CategoriesResponse

class CategoryRepository(private val apiService: ApiService) {

    val gson = Gson()

    suspend fun getAlbumCategories(liveData: MutableLiveData<CategoriesResponse>) {
        try {
            val response = apiService.getAlbumCategories()
            // Setting value directly requires the calling coroutine to run on the main thread.
            liveData.value = response
        } catch (exception: Exception) {
            // Failures are ignored; the live data keeps its previous value.
        }
    }
}
