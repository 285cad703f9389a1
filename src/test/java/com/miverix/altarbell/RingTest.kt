/*
 * Checks what happens when a restored alarm fires. ring sends the first scheduled PendingIntent
 * and waits for the notification it posts. The tests then follow the player service, the
 * notification's three actions, the alarm set again a week on, snoozing, a one-off alarm dropping
 * today, and the alarm screen. handle runs a notification action's intent straight through
 * MyIntentService, the way a tap on the action would.
 */
package com.miverix.altarbell

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import com.miverix.altarbell.alarmpackage.MyIntentService
import com.miverix.altarbell.alarmpackage.ShowAlarmActivity
import com.google.android.exoplayer2.Player
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.model.LocalAlarm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

class RingTest : AppTest() {
    /**
     * Sunday first; restoring with the whole list sets the alarm on every day, so any ring is for
     * a set day.
     */
    private val week = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one gives 0 to 6; a Tuesday gives 3
     * − 1 = 2.
     */
    private val today get() = Helper.returnDay(Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1)
    /**
     * These are getters, so each use reads the current shadow and its present list of alarms or
     * notifications.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notificationManager get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /** Fires the first alarm set for the notification, as AlarmManager does at its time. */
    private fun ring(): Int {
        val alarm = alarms.scheduledAlarms.first()
        // The id is read before sending, because it keys the posted notification as the tag
        // "<id>AlterBells" plus that id.
        val id = shadowOf(alarm.operation!!).savedIntent.getIntExtra("notificationid", -1)
        alarm.operation!!.send()
        // A posted notification shows that the whole ring path has run.
        await("rang") { notificationManager.allNotifications.isNotEmpty() }
        return id
    }

    @Test
    fun aRingingAlarmPlaysPostsItsActionsAndIsSetAgainAWeekOn() {
        // An hour far from now, so that the alarm set a week on shows whose hour it took.
        val hour = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 12) % 24
        // For example, at 15:xx the hour is (15 + 12) % 24 = 3, so the alarm is "03:30:00".
        val uuid = restoredAlarm(signIn(), week, time = "%02d:30:00".format(hour))
        runBlocking {
            // A local alarm row for the notification's uuid, dated today; its title and
            // description are what the later checks expect on the full-screen intent and on the
            // snoozed alarm.
            LocalAlarmsDatabase.getInstance(context).alarmsDao().insert(LocalAlarm("r", uuid, "a-dawn",
                Utils.DateFormatyearmonthandday(Date()), "s", "i", "p", "Dawn Bells", "A low bell", "Ruth Mensah", 1, "x"))
        }
        val id = ring()
        // The ring starts MediaPlayerService; the test builds that service itself from the same
        // intent.
        val service = shadowOf(context).nextStartedService
        assertEquals(MediaPlayerService::class.java.name, service.component!!.className)
        val controller = Robolectric.buildService(MediaPlayerService::class.java, service).create().startCommand(0, 1)
        val first = controller.get().player
        assertTrue(first.playWhenReady)
        // A second alarm takes over the service; the first one's player is released.
        controller.startCommand(0, 2)
        // A released player reports STATE_IDLE, even though it was playing.
        assertEquals(Player.STATE_IDLE, first.playbackState)

        val posted = notificationManager.getNotification("${id}AlterBells", id)
        assertEquals(listOf("View", "Snooze", "Dismiss"), posted.actions.map { it.title.toString() })
        assertEquals("Dawn Bells", shadowOf(posted.fullScreenIntent).savedIntent.getStringExtra("title"))
        // The latest trigger time among the scheduled alarms is the one set again for next week.
        val nextWeek = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.maxOf { it.triggerAtTime } }
        // 6 × 24 × 3600 × 1000 = 518,400,000 ms, so the new alarm lies more than six days ahead.
        assertTrue(nextWeek.timeInMillis > System.currentTimeMillis() + 6 * 24 * 3600 * 1000L)
        assertEquals(listOf(hour, 30), listOf(nextWeek[Calendar.HOUR_OF_DAY], nextWeek[Calendar.MINUTE]))

        // Snooze from the notification: the service is stopped, the notification cleared, and the
        // alarm rings again in five minutes.
        handle(posted.actions[1])
        assertEquals(null, notificationManager.getNotification("${id}AlterBells", id))
        // The earliest trigger is the snoozed alarm.
        val soon = alarms.scheduledAlarms.minBy { it.triggerAtTime }
        // The five-minute snooze is accepted anywhere from 4 to 6 minutes out, to allow for time
        // passing during the test.
        assertTrue(soon.triggerAtTime in System.currentTimeMillis() + 4 * 60000..System.currentTimeMillis() + 6 * 60000)
        val again = shadowOf(soon.operation).savedIntent
        assertEquals(listOf("Dawn Bells", "A low bell"), listOf(again.getStringExtra("title"), again.getStringExtra("description")))
    }

    @Test
    fun aOneOffAlarmDropsTodayAndTheAlarmScreenShowsIt() {
        // repeat = 0 makes the alarm a one-off, so ringing removes the day it rang on.
        val uuid = restoredAlarm(signIn(), week, repeat = 0)
        val id = ring()
        val saved = runBlocking { notifications().getNotificationWithThisId(uuid) }!!
        assertFalse(saved.alarmdays.contains(today))
        // Seven days minus today leaves six names.
        assertEquals(6, saved.alarmdays.trim().split(" ").size)

        val posted = notificationManager.getNotification("${id}AlterBells", id)
        // The first action is View, which opens the alarm screen.
        handle(posted.actions[0])
        assertEquals(ShowAlarmActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAlarmScreenShowsTheAlarmAndSnoozes() {
        val uuid = restoredAlarm(signIn(), week)
        val intent = Intent(context, ShowAlarmActivity::class.java)
            .putExtra("notificationid", 7).putExtra("notification_uuid", uuid).putExtra("snoozetime", 5)
        // The alarm screen shows over the lock screen.
        shadowOf(context.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        // The system binds the activity to the alarm's player service.
        val player = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // The bind gets this service's binder, so the activity talks to the player created above.
        shadowOf(context).setComponentNameAndServiceForBindService(
            android.content.ComponentName(context, MediaPlayerService::class.java), player.onBind(null))
        val screen = start(ShowAlarmActivity::class.java, intent).get()
        // "Restored" is the name that restoredAlarm gives the server alarm.
        assertEquals("Restored", screen.findViewById<TextView>(R.id.notificationtitle).text.toString())
        Screens.save(screen, "alarm-screen")
        val before = alarms.scheduledAlarms.size
        click(screen.findViewById(R.id.snoozebutton))
        // Snoozing adds exactly one alarm and closes the screen.
        assertEquals(before + 1, alarms.scheduledAlarms.size)
        assertTrue(screen.isFinishing)
        // Opened for an alarm whose stored notification is gone, the screen still shows, with no texts.
        val bare = start(ShowAlarmActivity::class.java, Intent(context, ShowAlarmActivity::class.java).putExtra("notification_uuid", "gone")).get()
        assertEquals("", bare.findViewById<TextView>(R.id.notificationtitle).text.toString())
    }

    private fun handle(action: Notification.Action) {
        // The intent that the action's PendingIntent wraps is handed to onHandleIntent directly,
        // so the work runs on the test thread. Idling the main looper afterwards runs anything
        // that work posted.
        val intent = shadowOf(action.actionIntent).savedIntent
        Robolectric.buildIntentService(MyIntentService::class.java, intent).create().get().onHandleIntent(intent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
