package com.miverix.altarbell.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.repositories.LocalAlarmRepository
import kotlinx.coroutines.launch

class LocalAlarmViewModel constructor(private val alarmRepository: LocalAlarmRepository) :
    ViewModel() {

    /**
     * Reads suspend in the caller's coroutine, not in viewModelScope.
     */
    suspend fun getAllAlarms(): List<LocalAlarm> = alarmRepository.getAllAlarms()

    suspend fun getAlarmforToday(notificationid: String?, datetoplay: String?): LocalAlarm? =
        alarmRepository.getAlarmForToday(notificationid, datetoplay)

    /**
     * Writes run in viewModelScope and return the Job; a caller that must read after the write
     * finishes has to join it, and pending writes are cancelled when the ViewModel is cleared.
     */
    fun insert(alarms: LocalAlarm?) = viewModelScope.launch {
        alarmRepository.insert(alarms)
    }

    fun delete(notuuid: String?) = viewModelScope.launch {
        alarmRepository.delete(notuuid)
    }

    fun deleteAllAlarms() = viewModelScope.launch {
        alarmRepository.deleteAllAlarms()
    }

    fun updateAlarmProviderImage(providerimagepath: String?, notificationid: String?, datetoplay: String)= viewModelScope.launch {
        alarmRepository.updatewithProviderImagPath(providerimagepath, notificationid, datetoplay)
    }

    fun updateAlarmAlbumImage(albumImagePath: String?, notificationid: String?, datetoplay: String)= viewModelScope.launch {
        alarmRepository.updatewithAlbumImagPath(albumImagePath, notificationid,datetoplay)
    }
}
