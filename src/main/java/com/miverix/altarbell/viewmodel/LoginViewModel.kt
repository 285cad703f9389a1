/*
 * Starts login and password-change requests as coroutines on viewModelScope, and each call returns
 * at once. Results reach the caller only through the listener it supplies, which is handed to the
 * repository as given.
 */
package com.miverix.altarbell.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miverix.altarbell.di.ActivityUserScope
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.model.User
import com.miverix.altarbell.repositories.LoginRepository
import com.miverix.altarbell.responses.DefaultResponse
import com.miverix.altarbell.responses.UserResponse
import kotlinx.coroutines.launch

@ActivityUserScope
class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    fun loginUser(user: User, onCompleteListener: SimpleDbOnCompleteListener<UserResponse>) {
        // Because the coroutine runs in viewModelScope, it is cancelled when this view model is
        // cleared, so a login still running then may never call its listener.
        viewModelScope.launch {
            loginRepository.login(user, onCompleteListener)
        }
    }

    fun changePassword(socialLoginRequest: SocialLoginRequest,onCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>) {
        viewModelScope.launch {
            loginRepository.changePassword(socialLoginRequest, onCompleteListener)
        }
    }

}
