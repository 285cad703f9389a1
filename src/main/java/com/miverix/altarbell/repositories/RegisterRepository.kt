/*
 * Sends registration and social-login requests through ApiService and reports each outcome to a
 * SimpleDbOnCompleteListener<UserResponse>. Both methods have the same shape: one suspend API
 * call, the full response to onSuccessful, and any Throwable converted by Utils.displayError for
 * onFailure. The class holds only the injected apiService and carries the ActivityUserScope
 * annotation.
 */
package com.miverix.altarbell.repositories

import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.di.ActivityUserScope
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.model.User
import com.miverix.altarbell.responses.UserResponse

@ActivityUserScope
class RegisterRepository constructor(private val apiService: ApiService) {

    suspend fun registerUser(
        user: User,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<UserResponse>
    ) {
        try {
            val response = apiService.registerUser(user)
            // The whole UserResponse is forwarded unchanged, so callers read whatever fields they
            // need from it.
            simpleDbOnCompleteListener.onSuccessful(response)
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }

    suspend fun socialLogin(
        socialLoginRequest: SocialLoginRequest,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<UserResponse>
    ) {
        try {
            val response = apiService.socialLogin(socialLoginRequest)
            simpleDbOnCompleteListener.onSuccessful(response)
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }
}
