/*
 * Exposes album categories through one shared MediatorLiveData, which the repository fills from a
 * coroutine tied to this ViewModel.
 */
package com.miverix.altarbell.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miverix.altarbell.di.ActiveUserScope
import com.miverix.altarbell.model.CategoriesResponse
import com.miverix.altarbell.repositories.CategoryRepository
import kotlinx.coroutines.launch

@ActiveUserScope
class AlbumCategoriesViewModel constructor(private val categoryRepository: CategoryRepository) :
    ViewModel() {
    private val categoriesResponseMediatorLiveData = MediatorLiveData<CategoriesResponse>()

    /**
     * Returns at once, before the fetch ends; each call starts another fetch into the same object,
     * and viewModelScope cancels unfinished fetches when the ViewModel is cleared.
     */
    fun getAlbumCategories(): MediatorLiveData<CategoriesResponse> {
        viewModelScope.launch {
            categoryRepository.getAlbumCategories(categoriesResponseMediatorLiveData)
        }
        return categoriesResponseMediatorLiveData
    }
}
