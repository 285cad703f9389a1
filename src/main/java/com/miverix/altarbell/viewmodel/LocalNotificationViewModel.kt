/*
 * Gives screens access to the local notification store by passing each call straight to the
 * repository, one call per method. The view model keeps no state or cache of its own, so every
 * result comes from the repository at the time of the call.
 */
package com.miverix.altarbell.viewmodel

import androidx.lifecycle.ViewModel
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.repositories.LocalNotificationRepository

/**
 * Reads and writes suspend in the caller's coroutine, so the caller waits for them, and a screen
 * that finishes right after has its writes done first.
 */
class LocalNotificationViewModel(private val notificationRepository: LocalNotificationRepository) : ViewModel() {

    suspend fun insert(notification: LocalNotification?) {
        // A null notification is passed on unchanged, unlike in delete.
        notificationRepository.insert(notification)
    }

    suspend fun delete(notification: LocalNotification?) {
        // The !! throws NullPointerException for a null notification before the repository is
        // reached, so nothing is deleted in that case.
        notificationRepository.delete(notification!!)
    }

    suspend fun deleteWithId(id : String) {
        notificationRepository.deleteWithId(id)
    }

    suspend fun getAllNotifications()= notificationRepository.getAllNotifications()

    suspend fun getNotificationWiththisId(notificationId:String?) = notificationRepository.getNotificationWiththisId(notificationId)

    suspend fun updateNotificationAlarmIds(alarmIds: String, notificationId: String) {
        notificationRepository.updateNotificationAlarmIds(alarmIds,notificationId)
    }

    suspend fun updateNotificationAlarmDays(alarmDays: String, notificationId: String) {
        notificationRepository.updateNotificationAlarmDays(alarmDays,notificationId)
    }

    suspend fun updateNotificationStatus(active: Int, notificationid: String) {
        notificationRepository.updateNotificationStatus(active,notificationid)
    }

    suspend fun getActiveNotifications() = notificationRepository.getActiveNotifications()

    suspend fun deleteAllNotifications() {
        notificationRepository.deleteAllNotifications()
    }

}
