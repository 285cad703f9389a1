/*
 * Hands registration and social sign-in requests from the UI to RegisterRepository, each inside a
 * coroutine launched on viewModelScope. Both methods return at once, and the outcome reaches the
 * caller only through the SimpleDbOnCompleteListener passed in, typed with UserResponse.
 */
package com.miverix.altarbell.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miverix.altarbell.di.ActivityUserScope
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.model.User
import com.miverix.altarbell.repositories.RegisterRepository
import com.miverix.altarbell.responses.UserResponse
import kotlinx.coroutines.launch

@ActivityUserScope
class RegisterViewModel(private val registerRepository: RegisterRepository) : ViewModel() {

    fun registerUser(user: User, onCompleteListener: SimpleDbOnCompleteListener<UserResponse>) {
        // viewModelScope is cancelled when this ViewModel is cleared, so a request still running
        // then is cancelled with it.
        viewModelScope.launch {
            registerRepository.registerUser(user, onCompleteListener)
        }
    }

    fun socialLogin(
        socialLoginRequest: SocialLoginRequest,
        onCompleteListener: SimpleDbOnCompleteListener<UserResponse>
    ) {
        viewModelScope.launch {
            registerRepository.socialLogin(socialLoginRequest, onCompleteListener)
        }
    }
}
