/*
 * Holds one scheduled alarm: the notification and album it belongs to, when it plays, and the
 * sound, image links and text to show. The data class gives value equality. The overridden
 * toString prints every field under a snake_case label.
 */
package com.miverix.altarbell.model

data class LocalAlarm(
        val alarmId: String,
        val notificationId: String,
        val albumId: String,
        val dateToPlay: String,
        val linkToSound: String,
        val linkToAlbumImage: String,
        val linkToProviderImage: String,
        val soundTitle: String,
        val soundDescription: String,
        val userName: String,
        val isActive: Int,
        val soundId: String
) {
    /**
     * The labels differ from the property names, and only alarmId and isActive print without
     * quotes.
     */
    override fun toString(): String {
        return "LocalAlarm(alarmid=$alarmId," +
                " notification_id='$notificationId'," +
                " album_id='$albumId'," +
                " datetoplay='$dateToPlay'," +
                " link_tosound='$linkToSound'," +
                " link_toalbumimage='$linkToAlbumImage'," +
                " link_toproviderimage='$linkToProviderImage'," +
                " sound_title='$soundTitle'," +
                " sound_description='$soundDescription'," +
                " user_name='$userName'," +
                " isActive=$isActive," +
                " soundid='$soundId'" +
                ")"
    }
}
