/*
 * Handles an alarm broadcast. onReceive reads the notification id, uuid and snooze extras into
 * fields, then loads the stored notification and today's alarm for that uuid and passes them to
 * loadAlarms. loadAlarms decides whether the alarm fires, using id membership, the active flag and
 * the weekday list, or fires it at once when the broadcast is a snooze. A firing alarm goes
 * through showNotification, which starts MediaPlayerService and posts the notification. A
 * non-repeating alarm drops today from its stored days, and a repeating one is rescheduled by
 * setNewAlarm.
 */
package com.miverix.altarbell.alarmpackage

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.android.exoplayer2.util.Util
import com.miverix.altarbell.MediaPlayerService
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class MyBroadcastReceiver : BroadcastReceiver() {
    private var pendingIntent: PendingIntent? = null
    private var alarmManager: AlarmManager? = null
    private var alarmIntent: Intent? = null
    /**
     * Set at the start of onReceive. setNewAlarm reads it with !!, so setNewAlarm must not run
     * before onReceive.
     */
    var context: Context? = null
    /**
     * Overwritten in onReceive from the notificationid extra, which defaults to 100 when absent.
     * It is the id matched against alarmids and passed on as the notification id.
     */
    var id = -100
    /**
     * Nonzero when the broadcast carries a snoozed extra, which makes loadAlarms skip the id,
     * active and day checks.
     */
    var snoozed = 0
    var snoozetime = 3
    /**
     * Key for both database lookups and for the pending intent. onReceive and setNewAlarm
     * dereference it with !!, so a broadcast without notification_uuid throws there.
     */
    var notificationuuid:String?=null
    /**
     * The extras carry what the service needs to play the audio. The uuid comes from the field,
     * not from a parameter.
     */
    private fun showNotification(context:Context,description:String,title:String,notificationId:Int,snoozetime:Int,imageurl:String,audiourl:String){
        val serviceIntent = Intent(context, MediaPlayerService::class.java).apply {
            putExtra(
                "notificationid",
                notificationId
            )
            putExtra("description", description)
            putExtra("snoozetime", snoozetime)
            putExtra("imageurl", imageurl)
            putExtra("audiourl", audiourl)
            putExtra("notification_uuid",notificationuuid)
            putExtra("title", title)
        }
        // On Android O and later a service started from the background has to be a foreground
        // service, so the start call is chosen by SDK level.
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            context!!.startForegroundService(serviceIntent)
        } else {
            context!!.startService(serviceIntent)
        }
        // The notification is posted after the service starts, using the builder that matches the
        // SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.showNotificationforAndroidaboveOreo(context, title, description, notificationId,snoozetime,imageurl,audiourl,notificationuuid)
        } else {
            NotificationUtils.showNotificationforAndroidbelowOreo(context, title, description, notificationId,snoozetime,imageurl,audiourl,notificationuuid)
        }
    }
    /**
     * Unsnoozed, the alarm fires only if the id is in alarmids, the notification is active and
     * today's day is in alarmdays. Snoozed, it fires straight away. In both cases placeholder text
     * is used when no alarm for today was found.
     */
    private fun loadAlarms(notification: LocalNotification,intent: Intent,notificationrepository:LocalNotificationRepository,context: Context,alarmobj:LocalAlarm?) {
        val alarmids= notification.alarmids
        var alarmdays=notification.alarmdays
        // Trimmed because the day removal below can leave a trailing space in the stored value.
        alarmdays=alarmdays.trim()
        Log.i("ALARMIDS", alarmids)
        Log.i("CURRENT ID", id.toString())
        var description: String
        var title: String
        var imageurl: String
        var audiourl: String
        if(snoozed==0) {
            // Alarm ids are stored as space-separated text, so membership is a match on one whole
            // id.
            if(alarmids.split(" ").contains(id.toString())) {
                if (notification.active == 1) {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives
                    // Helper.returnDay an index of 0 to 6.
                    val currentDay = Helper.returnDay(
                        Calendar.getInstance()
                            .get(Calendar.DAY_OF_WEEK) - 1
                    )
                    // Placeholders that stay in place when alarmobj is null.
                    description = "Unable to download"
                    title = "Unable to download"
                    imageurl = "Unable to download"
                    audiourl = "Unable to download"
                    if (alarmdays.contains(currentDay)) {
                        if (notification.repeat != 1) {
                            // A one-off alarm drops today's day so it does not fire again.
                            // Appending a space lets the last day match too: "Mon Wed" becomes
                            // "Mon Wed ", and removing "Wed " leaves "Mon ".
                            alarmdays =
                                (alarmdays + " ").replace(currentDay + " ", "")
                            // Blocks the receiver thread until the updated days are saved.
                            runBlocking {
                                notification.alarmdays =
                                    alarmdays
                                notificationrepository.update(notification)
                            }
                            Log.d("notsaved", notification.toString())
                        }
                        if (alarmobj != null) {
                            description = alarmobj.soundDescription
                            title = alarmobj.soundTitle
                            imageurl = alarmobj.linkToAlbumImage
                            audiourl = alarmobj.linkToSound
                        }
                        // Passes a fixed 5 as the snooze time, not the snoozetime field read from
                        // the intent.
                        showNotification(
                            context,
                            description,
                            title,
                            id,
                            5,
                            imageurl,
                            audiourl
                        )
                    }
                }

                // Runs whenever the id matched, even if the notification is inactive or today is
                // not one of its days, so a repeating alarm keeps its weekly chain going.
                if (notification.repeat == 1) {
                    // Re-reads the notificationid extra, with 145 as the default instead of the
                    // 100 used for id.
                    setNewAlarm(
                        intent.getIntExtra(
                            "notificationid",
                            145
                        ), notification
                    )
                }
            }
        }
        else{
            // A snoozed broadcast shows the notification at once, without the id, active or day
            // checks.
            description = "Unable to download"
            title = "Unable to download"
            imageurl = "Unable to download"
            audiourl = "Unable to download"
            if (alarmobj != null) {
                description = alarmobj.soundDescription
                title = alarmobj.soundTitle
                imageurl = alarmobj.linkToAlbumImage
                audiourl = alarmobj.linkToSound
            }
            showNotification(
                context,
                description,
                title,
                id,
                5,
                imageurl,
                audiourl
            )
        }
    }
    // Reschedules a repeating alarm one week ahead.
    private fun setNewAlarm(alarmId:Int,notification: LocalNotification){
        // Starts from now, so the new trigger is today's date plus seven days at the stored time.
        val calender = Calendar.getInstance()
        var time = notification.time
        time = time.lowercase(Locale.getDefault())
        // Expects a zero-padded "hh:mm" at the start of time, since the hour check reads chars 0-2
        // and the minutes come from chars 3-5. For example, "07:30 pm" gives 7 + 12 = 19:30, and
        // "12:15 am" gives 00:15.
        if(time.contains("pm")){
            if(time.substring(0,2).toInt()!=12) {
                calender[Calendar.HOUR_OF_DAY] = time.split(":")[0].trim { it <= ' ' }
                    .toInt() + 12
            }
            else{
                calender[Calendar.HOUR_OF_DAY] = time.split(":")[0].trim { it <= ' ' }
                    .toInt()
            }
        }
        else if(time.contains("am")){
            if(time.substring(0,2).toInt()==12) {
                calender[Calendar.HOUR_OF_DAY] = 0
            }
            else{
                calender[Calendar.HOUR_OF_DAY] = time.split(":")[0].trim { it <= ' ' }
                    .toInt()
            }
        }
        else {
            // With no am/pm marker, the hour is read as 24-hour time.
            calender[Calendar.HOUR_OF_DAY] = time.split(":")[0].trim { it <= ' ' }
                .toInt()
        }
        calender[Calendar.MINUTE] = time.substring(3, 5).toInt()
        calender[Calendar.SECOND] = 0
        calender[Calendar.MILLISECOND] = 0
        calender.add(Calendar.DATE, 7)
        // Built from the current broadcast's uuid and its notificationid extra, and kept in the
        // field.
        pendingIntent = Helper.getPendingIntent(
            context!!,
            notificationuuid!!,
            alarmId
        )
        Helper.setAlarm(
            context!!,
            pendingIntent!!,
            calender,
            Helper.getBoolean(notification.repeat)
        )
        Log.d(
            "CALLENDAR: ",
            "${calender[Calendar.DAY_OF_MONTH]}-${calender[Calendar.HOUR_OF_DAY]}-${calender[Calendar.MINUTE]} - "+ Utils.DateFormatfortimeandDate(calender.time)
        )
    }
    /**
     * Reads the extras into fields first, because loadAlarms, showNotification and setNewAlarm
     * read those fields instead of taking parameters.
     */
    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        val alarmsdao=LocalAlarmsDatabase.getInstance(context).alarmsDao()
        val localnotificationsdao= LocalNotificationDatabase.getInstance(context).notificationDAO()
        val alarmRepository= LocalAlarmRepository(alarmsdao)
        val notificationRepository=
            LocalNotificationRepository(localnotificationsdao)
        snoozed=intent.getIntExtra("snoozed",0)
        snoozetime=intent.getIntExtra("snoozetime",3)
        id = intent.getIntExtra("notificationid", 100)
        Log.d("IDTOSEEEEEEE", id.toString())
        notificationuuid=intent.getStringExtra("notification_uuid")
        // runBlocking keeps onReceive from returning before the lookups and loadAlarms finish.
        runBlocking {
            var notification: LocalNotification? = null
            var alarmobj: LocalAlarm?=null
            val alarmjob=async {
                // Today's date, formatted by Utils, selects which stored alarm for this uuid
                // applies.
                val alarmdate: String = Utils.DateFormatyearmonthandday(Date())
                alarmobj=alarmRepository.getAlarmForToday(
                    alarmdate,
                    notificationuuid
                )
                notification=notificationRepository.getNotificationWiththisId(
                    notificationuuid!!
                )
            }
            alarmjob.await()
            if (alarmjob.isCompleted){
            // When no notification is stored for the uuid, nothing is shown or rescheduled.
            if(notification!=null) {
                Log.d("HERE FAILED","Failed1")
                loadAlarms(notification!!,intent,notificationRepository,context,alarmobj)
            }
            else{
                Log.d("HERE FAILED","Failed2")
            }
        }
            else {
                Log.d("HERE FAILED","Failed3")
            }
    }
    }
}
