/*
 * Wraps four notification calls on ApiService (create, delete, fetch for a user, update) as
 * suspend functions that report through a SimpleDbOnCompleteListener instead of returning a value.
 * Each method makes one API call inside try/catch. On success it hands the listener the response,
 * one field of it, or nothing. Any Throwable is turned into a message by Utils.displayError and
 * passed to onFailure. Only the injected apiService is held, so the methods can be called in any
 * order.
 */
package com.miverix.altarbell.repositories

import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.Notification
import com.miverix.altarbell.model.notifications.CreateNotificationResponse
import com.miverix.altarbell.model.notifications.NotificationRequest
import com.miverix.altarbell.responses.DefaultResponse

class NotificationRepository constructor(private val apiService: ApiService) {

    suspend fun createUserNotification(
        notificationRequest: NotificationRequest,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<CreateNotificationResponse>
    ) {
        // Because onSuccessful runs inside the try, an exception thrown by the listener itself is
        // also caught and reported through onFailure.
        try {
            val response = apiService.createNotification(notificationRequest)
            simpleDbOnCompleteListener.onSuccessful(response)
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }

    suspend fun deleteUserNotification(
        notificationId: String,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>
    ) {
        try {
            // The result of deleteNotification is discarded, and the listener only learns that the
            // call completed, through the no-argument onSuccessful.
            apiService.deleteNotification(notificationId)
            simpleDbOnCompleteListener.onSuccessful()
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }

    suspend fun fetchUserNotification(
        userId: String,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<List<Notification>>
    ) {
        try {
            val response = apiService.getUserNotification(userId)
            // Only the data field reaches the listener, matching its List<Notification> type, and
            // the rest of the response is dropped.
            simpleDbOnCompleteListener.onSuccessful(response.data)
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }

    suspend fun updateUserNotification(
        notificationId: String,
        notificationRequest: NotificationRequest,
        simpleDbOnCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>
    ) {
        try {
            val response = apiService.updateNotification(notificationId, notificationRequest)
            // Only the message field of the update response is passed on, not the full response.
            simpleDbOnCompleteListener.onSuccessful(response.message)
        } catch (throwable: Throwable) {
            simpleDbOnCompleteListener.onFailure(Utils.displayError(throwable))
        }
    }
}
