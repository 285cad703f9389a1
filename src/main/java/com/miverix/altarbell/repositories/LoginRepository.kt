/*
 * Sends login and password requests to the API and hands each result or error to the caller's
 * completion listener instead of returning it.
 */
package com.miverix.altarbell.repositories

import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.di.ActivityUserScope
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.model.User
import com.miverix.altarbell.responses.DefaultResponse
import com.miverix.altarbell.responses.UserResponse

@ActivityUserScope
class LoginRepository(private val apiService: ApiService) {


    /**
     * Posts the request to the forgot-password endpoint; any throwable becomes a failure message
     * through Utils.displayError.
     */
    suspend fun changePassword(
        request: SocialLoginRequest,
        listener: SimpleDbOnCompleteListener<DefaultResponse>
    ) {
        try {
            val response = apiService.forgotPassword(request)
            listener.onSuccessful(response)
        } catch (throwable: Throwable) {
            listener.onFailure(Utils.displayError(throwable))
        }
    }

    /**
     * Any throwable from the call is caught here, so callers learn of failure only through the
     * listener.
     */
    suspend fun login(user: User, listener: SimpleDbOnCompleteListener<UserResponse>) {
        try {
            val response = apiService.loginUser(user)
            listener.onSuccessful(response)
        } catch (throwable: Throwable) {
            listener.onFailure(Utils.displayError(throwable))
        }
    }
}
