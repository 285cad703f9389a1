/*
 * Sends password and profile updates through ApiService and reports each result to a
 * SimpleDbOnCompleteListener<DefaultResponse> rather than returning it. Each method makes a single
 * suspend call and forwards a success value to onSuccessful. Any Throwable goes through
 * Utils.displayError to onFailure. The only state is the injected apiService.
 */
package com.miverix.altarbell.repositories

import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.di.ActiveUserScope
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.model.User
import com.miverix.altarbell.responses.DefaultResponse

@ActiveUserScope
class UserRepository constructor(private val apiService: ApiService) {

    suspend fun changePassword(
        socialLoginRequest: SocialLoginRequest,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>
    ) {
        try {
            // The SocialLoginRequest is sent to the forgotPassword endpoint, and the full response
            // is passed to the listener.
            val response = apiService.forgotPassword(socialLoginRequest)
            simpleDbOnCompleteListener.onSuccessful(response)
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }

    suspend fun updateProfile(
        user: User,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>
    ) {
        try {
            // The id is read from the same User object that is sent, so user_id must be set before
            // calling. The listener then receives only the response's message.
            val userId = user.user_id
            val response = apiService.updateProfile(user, userId)
            simpleDbOnCompleteListener.onSuccessful(response.message)
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }
}
