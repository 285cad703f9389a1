/*
 * Holds a locally stored notification. alarmids lists the space-separated integer alarm ids that
 * Common.deleteAlarms cancels, and alarmdays is the only reassignable field.
 */
package com.miverix.altarbell.model

data class LocalNotification (
        val notification_id: String,
        val album_id: String,
        val active: Int,
        val repeat: Int,
        val time: String,
        var alarmdays: String,
        val alarmids: String,
        val title: String
){
    override fun toString(): String {
        return "LocalNotification(notification_id='$notification_id', album_id='$album_id', active=$active, repeat=$repeat, time='$time', alarmdays='$alarmdays', alarmids='$alarmids', title='$title')"
    }
}
