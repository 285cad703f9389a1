/*
 * Suspend operations on the LocalNotification rows, callable only from coroutines. The update
 * methods each take one value plus a notification id; updateNotificationStatus takes the active
 * flag as an Int rather than a Boolean.
 */
package com.miverix.altarbell.database

import com.miverix.altarbell.model.LocalNotification

/**
 * The LocalNotification table; LocalNotificationDAO_Impl holds the queries.
 */
interface LocalNotificationDAO {
    suspend fun insert(notification: LocalNotification)
    suspend fun delete(notification: LocalNotification)
    suspend fun update(notification: LocalNotification)
    suspend fun deleteWithId(id: String?)
    suspend fun deleteAllNotifications()
    suspend fun getNotificationWithThisId(id: String?): LocalNotification?
    suspend fun getAllNotifications(): List<LocalNotification>
    suspend fun updateNotificationAlarmIds(alarmids: String?, notificationid: String?)
    suspend fun updateNotificationAlarmDays(alarmdays: String?, notificationid: String?)
    suspend fun updateNotificationStatus(active: Int, notificationid: String?)
    suspend fun getActiveNotifications(): List<LocalNotification>
}
