package com.miverix.altarbell

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import com.miverix.altarbell.alarmpackage.MyIntentService
import com.miverix.altarbell.alarmpackage.ShowAlarmActivity
import com.miverix.altarbell.common.Helper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class RingTest : AppTest() {
    private val week = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    private val today get() = Helper.returnDay(Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1)
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notificationManager get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /** Fires the first alarm set for the notification, as AlarmManager does at its time. */
    private fun ring(): Int {
        val alarm = alarms.scheduledAlarms.first()
        val id = shadowOf(alarm.operation!!).savedIntent.getIntExtra("notificationid", -1)
        alarm.operation!!.send()
        await("rang") { notificationManager.allNotifications.isNotEmpty() }
        return id
    }

    @Test
    fun aRingingAlarmPlaysPostsItsActionsAndIsSetAgainAWeekOn() {
        restoredAlarm(signIn(), week)
        val id = ring()
        val service = shadowOf(context).nextStartedService
        assertEquals(MediaPlayerService::class.java.name, service.component!!.className)
        val player = Robolectric.buildService(MediaPlayerService::class.java, service).create().startCommand(0, 1).get()
        assertTrue(player.player.playWhenReady)

        val posted = notificationManager.getNotification("${id}AlterBells", id)
        assertEquals(listOf("View", "Snooze", "Dismiss"), posted.actions.map { it.title.toString() })
        val nextWeek = alarms.scheduledAlarms.map { it.triggerAtTime }.maxOrNull()!!
        assertTrue(nextWeek > System.currentTimeMillis() + 6 * 24 * 3600 * 1000L)

        // Snooze from the notification: the service is stopped, the notification cleared, and the
        // alarm rings again in five minutes.
        handle(posted.actions[1])
        assertEquals(null, notificationManager.getNotification("${id}AlterBells", id))
        val soon = alarms.scheduledAlarms.minOf { it.triggerAtTime }
        assertTrue(soon in System.currentTimeMillis() + 4 * 60000..System.currentTimeMillis() + 6 * 60000)
    }

    @Test
    fun aOneOffAlarmDropsTodayAndTheAlarmScreenShowsIt() {
        val uuid = restoredAlarm(signIn(), week, repeat = 0)
        val id = ring()
        val saved = runBlocking { notifications().getNotificationWithThisId(uuid) }!!
        assertFalse(saved.alarmdays.contains(today))
        assertEquals(6, saved.alarmdays.trim().split(" ").size)

        val posted = notificationManager.getNotification("${id}AlterBells", id)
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
        shadowOf(context).setComponentNameAndServiceForBindService(
            android.content.ComponentName(context, MediaPlayerService::class.java), player.onBind(null))
        val screen = start(ShowAlarmActivity::class.java, intent).get()
        assertEquals("Restored", screen.findViewById<TextView>(R.id.notificationtitle).text.toString())
        Screens.save(screen, "alarm-screen")
        val before = alarms.scheduledAlarms.size
        click(screen.findViewById(R.id.snoozebutton))
        assertEquals(before + 1, alarms.scheduledAlarms.size)
        assertTrue(screen.isFinishing)
    }

    private fun handle(action: Notification.Action) {
        val intent = shadowOf(action.actionIntent).savedIntent
        Robolectric.buildIntentService(MyIntentService::class.java, intent).create().get().onHandleIntent(intent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
