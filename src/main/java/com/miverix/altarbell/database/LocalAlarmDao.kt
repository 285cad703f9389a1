/*
 * Suspend operations on the LocalAlarm rows, so each must be called from a coroutine. The two
 * image-path updates take a path together with both a notification id and a play date.
 */
package com.miverix.altarbell.database

import com.miverix.altarbell.model.LocalAlarm

/**
 * The LocalAlarm table; LocalAlarmDao_Impl holds the queries.
 */
interface LocalAlarmDao {
    suspend fun insert(alarms: LocalAlarm)
    suspend fun update(alarms: LocalAlarm)
    suspend fun deleteAlarmsWitThisNotificationId(id: String?)
    suspend fun deleteAlarmsWitThisDateToPlay(dateToPlay: String?)
    suspend fun deleteAllAlarms()
    suspend fun updateAlarmWithProviderImagePath(provImgPath: String?, notificationid: String?, datetoplay: String?)
    suspend fun updateAlarmWithAlbumImagePath(imgPath: String?, notificationid: String?, datetoplay: String?)
    suspend fun getAlarmsForDay(dateToPlay: String?): List<LocalAlarm>
    suspend fun getAlarmfortoday(dateToPlay: String?, notificationId: String?): LocalAlarm?
    suspend fun getAllAlarms(): List<LocalAlarm>
}
