/*
 * Forwards password changes and profile updates to UserRepository, launching each call on
 * viewModelScope and returning without waiting. Results come back through the given listener as a
 * DefaultResponse, and the password change takes a SocialLoginRequest as its payload.
 */
package com.miverix.altarbell.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miverix.altarbell.di.ActiveUserScope
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.model.User
import com.miverix.altarbell.repositories.UserRepository
import com.miverix.altarbell.responses.DefaultResponse
import kotlinx.coroutines.launch

@ActiveUserScope
class UserViewModel(private val userRepository: UserRepository) : ViewModel() {

    fun changePassword(
        socialLoginRequest: SocialLoginRequest,
        onCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>
    ) {
        viewModelScope.launch {
            userRepository.changePassword(socialLoginRequest, onCompleteListener)
        }
    }

    /**
     * Calls the repository's updateProfile, so callers get no return value, only the listener
     * callback.
     */
    fun updateProfileDetails(user: User, onCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>){
        viewModelScope.launch {
            userRepository.updateProfile(user, onCompleteListener)
        }
    }
}
