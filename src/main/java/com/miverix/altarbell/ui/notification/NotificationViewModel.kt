/*
 * Forwards fetch, create, delete and update requests for user notifications to
 * NotificationRepository, each inside its own coroutine on viewModelScope. Every method returns at
 * once, and results reach callers only through the SimpleDbOnCompleteListener passed in. The
 * coroutines are cancelled when the ViewModel is cleared.
 */
package com.miverix.altarbell.ui.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miverix.altarbell.di.ActiveUserScope
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.Notification
import com.miverix.altarbell.model.notifications.CreateNotificationResponse
import com.miverix.altarbell.model.notifications.NotificationRequest
import com.miverix.altarbell.repositories.NotificationRepository
import com.miverix.altarbell.responses.DefaultResponse
import kotlinx.coroutines.launch

@ActiveUserScope
class NotificationViewModel(private val repository: NotificationRepository) : ViewModel() {
    fun fetchUserNotifications(id: String, onCompleteListener: SimpleDbOnCompleteListener<List<Notification>>) {
        // Because this runs on viewModelScope, the listener may never be called if the ViewModel
        // is cleared first.
        viewModelScope.launch {
            repository.fetchUserNotification(id, onCompleteListener)
        }
    }

    fun createUserNotification(request: NotificationRequest, onCompleteListener: SimpleDbOnCompleteListener<CreateNotificationResponse>) {
        viewModelScope.launch {
            repository.createUserNotification(request, onCompleteListener)
        }
    }

    fun deleteUserNotification(id: String, onCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>) {
        viewModelScope.launch {
            repository.deleteUserNotification(id, onCompleteListener)
        }
    }

    fun updateUserNotification(uuid: String, request: NotificationRequest, onCompleteListener: SimpleDbOnCompleteListener<DefaultResponse>) {
        viewModelScope.launch {
            // Nothing here checks uuid or request before they are passed to the repository.
            repository.updateUserNotification(uuid, request, onCompleteListener)
        }
    }
}
