/*
 * Holds app-wide constants (request codes, intent and preference keys, server URLs, storage paths)
 * and a few static helpers. The helpers turn a Notification into the NotificationRequest model,
 * check whether any network is connected, cancel each alarm listed in a LocalNotification, and
 * build a storage path. DIRECTORY is computed once, on first use of this object, so the
 * application instance must already exist then.
 */
package com.miverix.altarbell.common

import android.app.AlarmManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.model.Notification
import com.miverix.altarbell.model.notifications.NotificationRequest

object Common {

        const val cacheSize = 10*1024*1024
        const val DESCRIPTION = "description"
        const val ERROR = "An error occurred, please try again or check your internet connection"
        const val SOUNDS_TO_DOWNLOAD_AT_A_TIME = 2
        const val REQUEST_EXTERNAL_STORAGE = 1
        const val BASE_URL = "https://media.example/"
        const val STORAGE_BASE_URL= "https://media.example/storage/"
        const val SOUND_URL = "https://media.example/sounds/"

        const val SNOOZE_TIME = "snoozetime"
        const val SHARED_PREFERENCES_FILE_NAME = "User_Details"
        const val create_notification_code = 24
        const val edit_notification_code = 25

        const val IMAGE_URL = "imageurl"
        const val AUDIO_URL = "audiourl"
        const val ALARM_SNOOZED = "snoozed"
        const val RC_SIGN_IN = 164

        const val PACKAGE_NAME = "com.altarbell"
        /**
         * If getInstance() or getExternalFilesDir returns null, the !! throws and this object
         * fails to initialise.
         */
        @JvmField
        val DIRECTORY = AltarBellApplication.getInstance()?.getExternalFilesDir(
                null)!!.absolutePath + "/Android/data/com.miverix.altarbell" + "/Altarbell" + "/.Altarbell"
        @JvmField
        var DB_USER = "Users"
        @JvmField
        var DB_SOUNDS = "Sounds"
        const val NOTIFICATIONID = "notificationid"
        const val ResetAlarm = "ResetAlarm"
        const val WorksDone = "Worksdone"

        const val TITLE = "title"

        const val ALTAR_BELL_GROUP = "AltarBellNotifictionGroup"
        const val NOTIFICATIONUUID = "notification_uuid"
        const val platform = "Android"
        @JvmStatic
        fun getNotificationRequestModel(notification: Notification, context: Context?): NotificationRequest {
        var notificationRequest = NotificationRequest();

        // Snooze time is always sent as 5, whatever the notification holds.
        notificationRequest.setActive(notification.active);
        notificationRequest.set_repeat(notification.is_repeat);
        notificationRequest.setSnooze_time(5);
        notificationRequest.setUuid(notification.uuid);
        notificationRequest.setName(notification.name);
        notificationRequest.setAlbum_id(notification.album_id);
        // The time's string form must be at least five characters long or substring throws. For
        // example, "08:30 AM" becomes "08:30" and then "08:30:00". "8:30 AM" gives "8:30 ", which
        // becomes "8:30" once the space is removed and then "8:30:00".
        val time = notification.time.toString();
        var currenttime = time.substring(0,5)
        notificationRequest.setTime( currenttime.replace(" ","") + ":00");

        notificationRequest.setUser_id(AccountUtils.getUserId(context));
        notificationRequest.setDays(notification.days);
        return notificationRequest;
       }
        @JvmStatic
        fun isConnectedToInternet(context: Context): Boolean {
            val connectivity : ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var info : Array<NetworkInfo> = connectivity.allNetworkInfo
            for(i in info){
                if(i.state == NetworkInfo.State.CONNECTED)
                    return true
            }
            return false
        }

        fun deleteAlarms(notification: LocalNotification,context: Context?){
            try {
                // The ids are space-separated integers, so "3 4" cancels ids 3 and 4. An empty
                // string, a non-numeric id or a null context throws. The catch only logs it, and
                // the remaining ids are skipped.
                var ids = notification.alarmids.split(" ")
                for (i in ids){

                    val alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                    val pendingIntent = Helper.getPendingIntentToCancel(context,notification.notification_id,
                        i.toInt())
                    // An id with no alarm set left has nothing to cancel.
                    if (pendingIntent != null) alarmManager!!.cancel(pendingIntent)
                    Log.d("DELETED","SUCCESS for $i")
                }
            }catch (e: Exception){
                Log.d("ERROR,", e.message.toString())
            }

        }

        /**
         * Uses the same external files root as DIRECTORY, but without its extra
         * "/Android/data/com.miverix.altarbell" segment.
         */
        fun newDirectory(context: Context): String {
            return context.getExternalFilesDir(null)?.absolutePath + "/Altarbell/.Altarbell"
        }

}
