/*
 * Checks that the boot broadcast sets a restored alarm again. The test restores a two-day alarm
 * and cancels every scheduled alarm as a reboot would. It then sends ACTION_BOOT_COMPLETED and
 * waits until two alarms carrying that alarm's uuid are scheduled and its stored ids have changed.
 */
package com.miverix.altarbell

import android.app.AlarmManager
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BootTest : AppTest() {

    @Test
    fun afterARebootTheActiveAlarmsAreSetAgain() {
        // Monday and Friday give one scheduled alarm per day, two in all.
        val uuid = restoredAlarm(signIn(), listOf("Monday", "Friday"))
        val before = runBlocking { notifications().getNotificationWithThisId(uuid) }!!.alarmids
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        // A reboot clears every alarm.
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation!!) }
        assertEquals(0, shadowOf(alarmManager).scheduledAlarms.size)

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Counts only alarms whose pending intent carries this alarm's uuid, so any other
        // scheduled alarm is not counted.
        val mine = { shadowOf(alarmManager).scheduledAlarms.count { shadowOf(it.operation!!).savedIntent.getStringExtra("notification_uuid") == uuid } }
        await("alarms set again") { mine() == 2 }
        await("ids saved") { runBlocking { notifications().getNotificationWithThisId(uuid) }!!.alarmids != before }
        val after = runBlocking { notifications().getNotificationWithThisId(uuid) }!!.alarmids
        // The stored ids are space-separated; trimming first drops a trailing space, so two days
        // give exactly two entries.
        assertEquals(2, after.trim().split(" ").size)
        assertNotEquals(before, after)
    }
}
