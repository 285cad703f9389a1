/*
 * Rebuilds alarms for stored notifications whenever a broadcast arrives. onReceive opens the
 * notification database, wraps its DAO in a repository and passes it to resetAlarms. resetAlarms
 * works inside a GlobalScope coroutine. It reads the active notifications and turns each listed
 * weekday plus the stored time into the next matching Calendar instant. It schedules that instant
 * through Helper with a new random id and writes the space-separated ids back through the
 * repository. The context field carries the receiver's context into the coroutine, so onReceive
 * must set it before calling resetAlarms.
 */
package com.miverix.altarbell.alarmpackage

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.repositories.LocalNotificationRepository
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {
    private var alarmManager: AlarmManager? = null
    private var alarmIntent: Intent? = null
    private var pendingIntent: PendingIntent? = null
    /**
     * Ordered so that index plus one equals Calendar.DAY_OF_WEEK: Sunday gives 0 + 1 =
     * Calendar.SUNDAY (1), and Saturday gives 6 + 1 = 7.
     */
    var states: Array<String> = arrayOf(
        "Sunday", "Monday", "Tuesday", "Wednesday",
        "Thursday", "Friday", "Saturday"
    )
    /**
     * Assigned in onReceive and read with !! inside the coroutine, so it has to be set before
     * resetAlarms starts.
     */
    var context: Context? = null
    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        val database = LocalAlarmsDatabase.getInstance(context)
        database.alarmsDao()
        val db = LocalNotificationDatabase.getInstance(context)
        val notificationDao = db.notificationDAO()
        val repo = LocalNotificationRepository(notificationDao)
        try {
            resetAlarms(repo)
        } catch (e: Exception) {
        }
    }

    // Re-schedules every active notification after a reboot and stores the new alarm ids.
    private fun resetAlarms(repository: LocalNotificationRepository) {
        GlobalScope.launch {
            // The repository read finishes inside the coroutine before the loop starts, so the
            // loop walks the complete list of active notifications.
            var allnotifs = async { repository.getActiveNotifications() }.await()
            for (notif in allnotifs) {
                var alarmIds = ""
                // alarmdays holds weekday names separated by single spaces, so "Monday Friday"
                // schedules two alarms and records two ids.
                for (day in notif.alarmdays.trim().split(" ").iterator()) {
                    val today: Calendar = Calendar.getInstance()
                    val alarmDay = states.indexOf(day.trim()) + 1
                    today.set(Calendar.DAY_OF_WEEK, alarmDay)
                    var timeStr = notif.time

                    timeStr = timeStr.lowercase(Locale.getDefault())

                    today.set(Calendar.DAY_OF_WEEK, alarmDay)

                    timeStr = timeStr.lowercase(Locale.getDefault())
                    var hour = 0
                    // Converts 12-hour text to a 24-hour value: "07:30 pm" gives 7 + 12 = 19,
                    // "12:15 pm" stays 12, "12:05 am" becomes 0, and text without am or pm is used
                    // as a 24-hour hour directly.
                    if (timeStr.contains("pm")) {
                        if (timeStr.substring(0, 2).toInt() != 12) {
                            hour =
                                timeStr.split(":".toRegex())
                                    .toTypedArray()[0].trim { it <= ' ' }
                                    .toInt() + 12
                            today[Calendar.HOUR_OF_DAY] = hour
                        } else {
                            today[Calendar.HOUR_OF_DAY] =
                                timeStr.split(":".toRegex())
                                    .toTypedArray()[0].trim { it <= ' ' }
                                    .toInt()
                        }
                    } else if (timeStr.contains("am")) {
                        if (timeStr.substring(0, 2).toInt() == 12) {
                            today[Calendar.HOUR_OF_DAY] = 0
                        } else {
                            today[Calendar.HOUR_OF_DAY] =
                                timeStr.split(":".toRegex())
                                    .toTypedArray()[0].trim { it <= ' ' }
                                    .toInt()
                        }
                    } else {
                        today[Calendar.HOUR_OF_DAY] =
                            timeStr.split(":".toRegex())
                                .toTypedArray()[0].trim { it <= ' ' }
                                .toInt()
                    }

                    // Minutes come from fixed positions 3 and 4, so the time must start with a
                    // two-digit hour and a colon, as in "07:30".
                    today[Calendar.MINUTE] = timeStr.substring(3, 5).toInt()
                    today[Calendar.SECOND] = 0
                    today[Calendar.MILLISECOND] = 0
                    val now: Calendar = Calendar.getInstance()
                    now[Calendar.SECOND] = 0
                    now[Calendar.MILLISECOND] = 0
                    // A weekday and time earlier than now in the current week is moved to the same
                    // weekday next week, so the first trigger lands after now.
                    if (today.before(now)) {
                        today.add(Calendar.DATE, 7)
                    }
                    // Math.random() yields 0 to 999989 here, plus 10 gives 10 to 999999, and
                    // subtracting the current millisecond (0 to 999) leaves ids from -989 to
                    // 999999.
                    var alarmId = (Math.random() * (999999 - 10 + 1)).toInt() + 10
                    alarmId -= Calendar.getInstance()[Calendar.MILLISECOND]
                    alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    pendingIntent = Helper.getPendingIntent(context!!, notif.notification_id, alarmId)
                    Helper.setAlarm(
                        context!!, pendingIntent!!, today, Helper.getBoolean(notif.repeat)
                    )
                    // Ids are appended in the same order as the days, each followed by a space.
                    alarmIds += alarmId.toString() + " "
                }
                // Runs once per notification, after all of its days are scheduled, storing the
                // whole collected id string.
                repository.updateNotificationAlarmIds(alarmIds, notif.notification_id)
            }
        }
    }
}
