/*
 * Passes local alarm reads, deletes, inserts and image-path updates straight to
 * LocalAlarmRepository as suspend calls, so the caller picks the coroutine and each call finishes
 * before the caller resumes.
 */
package com.miverix.altarbell.viewmodel

import androidx.lifecycle.ViewModel
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.repositories.LocalAlarmRepository

class LocalAlarmViewModel constructor(private val alarmRepository: LocalAlarmRepository) :
    ViewModel() {

    suspend fun getAllAlarms(): List<LocalAlarm> = alarmRepository.getAllAlarms()

    /**
     * Looks up one alarm by notification id and play date, either of which may be null; callers
     * must handle a null result.
     */
    suspend fun getAlarmforToday(notificationid: String?, datetoplay: String?): LocalAlarm? =
        alarmRepository.getAlarmForToday(notificationid, datetoplay)

    /**
     * Writes suspend in the caller's coroutine too, so a caller that leaves the screen right after
     * has its writes done first.
     */
    suspend fun insert(alarms: LocalAlarm?) {
        alarmRepository.insert(alarms)
    }

    suspend fun delete(notuuid: String?) {
        alarmRepository.delete(notuuid)
    }

    suspend fun deleteAllAlarms() {
        alarmRepository.deleteAllAlarms()
    }

    /**
     * Unlike the lookup above, the play date must be non-null here, while the path and
     * notification id may be null.
     */
    suspend fun updateAlarmProviderImage(providerimagepath: String?, notificationid: String?, datetoplay: String) {
        alarmRepository.updatewithProviderImagPath(providerimagepath, notificationid, datetoplay)
    }

    suspend fun updateAlarmAlbumImage(albumImagePath: String?, notificationid: String?, datetoplay: String) {
        alarmRepository.updatewithAlbumImagPath(albumImagePath, notificationid,datetoplay)
    }
}
