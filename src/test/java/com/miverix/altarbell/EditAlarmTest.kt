/*
 * Checks editing a restored alarm from the alarm list. Tapping its row opens
 * UpdateNotificationActivity, whose intent is used to start that screen. The screen must show the
 * stored days and time. Saving a new name with one more day must update the server and the local
 * row, and replace the old AlarmManager alarms with one per new day.
 */
package com.miverix.altarbell

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.TextView
import com.miverix.altarbell.ui.notification.NotificationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class EditAlarmTest : AppTest() {

    @Test
    fun editingAnAlarmUpdatesTheServerAndReplacesItsAlarms() {
        val user = signIn()
        // An evening time lets the time picker check tell am from pm.
        val uuid = restoredAlarm(user, listOf("Monday", "Wednesday"), time = "19:30:00")
        val oldIds = runBlocking { notifications().getNotificationWithThisId(uuid) }!!.alarmids
        val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Two days give two scheduled alarms before the edit.
        assertEquals(2, alarmManager.scheduledAlarms.size)

        val home = start(HomeActivity::class.java).get()
        home.binding.navView.selectedItemId = R.id.navigation_notification
        val fragment = home.notificationfragment as NotificationFragment
        val list = { fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notificationlist) }
        await("alarm shown") { list().findViewHolderForAdapterPosition(0) != null }
        click(list().findViewHolderForAdapterPosition(0)!!.itemView)
        // The row click only records the started intent; the test reads it from the home activity
        // and starts the edit screen with it by hand.
        val intent = nextStarted(home)
        assertEquals(UpdateNotificationActivity::class.java.name, intent.component!!.className)

        val edit = start(UpdateNotificationActivity::class.java, intent).get()
        // A chosen day shows a white letter on the purple circle; only the stored days look so.
        val purple = (context.getDrawable(R.drawable.circle_background_purple) as BitmapDrawable).bitmap
        val looksChosen = listOf(R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday)
            .map { edit.findViewById<TextView>(it) }
            .map { it.currentTextColor == context.getColor(R.color.colorwhite) || (it.background as BitmapDrawable).bitmap.sameAs(purple) }
        // The list runs from Sunday, so true at indexes 1 and 3 means Monday and Wednesday.
        assertEquals(listOf(false, true, false, true, false, false, false), looksChosen)
        Screens.save(edit, "edit-alarm")
        // The time picker opens at the alarm's evening hour, so taking it as it is keeps the time.
        click(edit.findViewById(R.id.notification_time))
        // Confirming the dialog unchanged keeps 19:30, which the screen shows in 12-hour form as
        // 07:30 pm.
        click((ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("07:30 pm", edit.findViewById<TextView>(R.id.notification_time).text.toString())
        edit.findViewById<EditText>(R.id.notificationname).setText("Renamed")
        // Friday was not chosen, so this tap adds it.
        click(edit.findViewById(R.id.friday))
        click(edit.findViewById(R.id.updatenotification))
        await("updated") { edit.isFinishing }

        val onServer = runBlocking { api.getUserNotification(user.uuid).data }.single()
        assertEquals("Renamed", onServer.name)
        // The server returns the days in week order.
        assertEquals(listOf("Monday", "Wednesday", "Friday"), onServer.days)
        val saved = runBlocking { notifications().getNotificationWithThisId(uuid) }!!
        assertEquals("Monday Wednesday Friday ", saved.alarmdays)
        // No old id, blanks dropped, may appear among the new ones, so every old alarm was
        // replaced rather than kept.
        assertTrue(oldIds.split(" ").filter { it.isNotBlank() }.none { it in saved.alarmids.split(" ") })
        // Three days give three alarms; neither of the two old ones remains scheduled.
        assertEquals(3, alarmManager.scheduledAlarms.size)
    }
}
