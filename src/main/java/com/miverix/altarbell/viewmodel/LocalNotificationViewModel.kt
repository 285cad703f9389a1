package com.miverix.altarbell.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.repositories.LocalNotificationRepository
import kotlinx.coroutines.launch

/**
 * Writes run in viewModelScope, so they are cancelled when this ViewModel is cleared, and callers
 * get no result back.
 */
class LocalNotificationViewModel(private val notificationRepository: LocalNotificationRepository) : ViewModel() {

    fun insert(notification: LocalNotification?) = viewModelScope.launch {
        notificationRepository.insert(notification)
    }

    fun delete(notification: LocalNotification?)=viewModelScope.launch {
        notificationRepository.delete(notification!!)
    }

    fun deleteWithId(id : String)=viewModelScope.launch{
        notificationRepository.deleteWithId(id)
    }

    /**
     * Runs in the caller's coroutine rather than viewModelScope, so the caller waits for the
     * result and controls cancellation.
     */
    suspend fun getAllNotifications()= notificationRepository.getAllNotifications()

    suspend fun getNotificationWiththisId(notificationId:String?) = notificationRepository.getNotificationWiththisId(notificationId)

    fun updateNotificationAlarmIds(alarmIds: String, notificationId: String)=viewModelScope.launch {
        notificationRepository.updateNotificationAlarmIds(alarmIds,notificationId)
    }

    fun updateNotificationAlarmDays(alarmDays: String, notificationId: String) =viewModelScope.launch {
        notificationRepository.updateNotificationAlarmDays(alarmDays,notificationId)
    }

    /**
     * Unlike the Job-returning writes above, this gives the caller nothing to join or cancel.
     */
    fun updateNotificationStatus(active: Int, notificationid: String) {
        viewModelScope.launch{
            notificationRepository.updateNotificationStatus(active,notificationid)
        }
    }

    suspend fun getActiveNotifications() = notificationRepository.getActiveNotifications()

    fun deleteAllNotifications() {
        viewModelScope.launch{
            notificationRepository.deleteAllNotifications()
        }
    }

}
