/*
 * Restores a new user's server alarms onto the device and checks the result. The test creates two
 * alarms, accepts the restore dialog, then checks the saved days and ids, the system alarms, the
 * scheduled work and the one home screen that opens.
 */
package com.miverix.altarbell

import android.app.AlarmManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RestoreTest : AppTest() {

    @Test
    fun restoreSavesTheUsersAlarmsSetsThemAndOpensHomeOnce() {
        val user = signIn()
        val uuid = serverAlarm(user, "Morning", listOf("Monday", "Friday"))
        serverAlarm(user, "Evening", listOf("Sunday"))
        val activity = start(RestoreNotificationActivity::class.java).get()
        await("question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        await("saved") { runBlocking { notifications().getNotificationWithThisId(uuid)?.alarmids?.isNotBlank() == true } }
        val saved = runBlocking { notifications().getNotificationWithThisId(uuid) }!!
        // Days are joined by spaces in the order sent, each followed by a space.
        assertEquals("Monday Friday ", saved.alarmdays)
        assertEquals(2, saved.alarmids.trim().split(" ").size)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Three system alarms: Monday and Friday for the first alarm, plus Sunday for the second.
        assertEquals(3, alarms.size)
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork(uuid).get().size)
        assertOpened(HomeActivity::class.java, activity)
        // Home opens only once: no further activity follows it.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
