package com.miverix.altarbell

import android.app.AlarmManager
import android.widget.EditText
import com.miverix.altarbell.ui.notification.NotificationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EditAlarmTest : AppTest() {

    @Test
    fun editingAnAlarmUpdatesTheServerAndReplacesItsAlarms() {
        val user = signIn()
        val uuid = restoredAlarm(user, listOf("Monday", "Wednesday"))
        val oldIds = runBlocking { notifications().getNotificationWithThisId(uuid) }!!.alarmids
        val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))
        assertEquals(2, alarmManager.scheduledAlarms.size)

        val home = start(HomeActivity::class.java).get()
        home.binding.navView.selectedItemId = R.id.navigation_notification
        val fragment = home.notificationfragment as NotificationFragment
        val list = { fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notificationlist) }
        await("alarm shown") { list().findViewHolderForAdapterPosition(0) != null }
        click(list().findViewHolderForAdapterPosition(0)!!.itemView)
        val intent = nextStarted(home)
        assertEquals(UpdateNotificationActivity::class.java.name, intent.component!!.className)

        val edit = start(UpdateNotificationActivity::class.java, intent).get()
        edit.findViewById<EditText>(R.id.notificationname).setText("Renamed")
        click(edit.findViewById(R.id.friday))
        click(edit.findViewById(R.id.updatenotification))
        await("updated") { edit.isFinishing }

        val onServer = runBlocking { api.getUserNotification(user.uuid).data }.single()
        assertEquals("Renamed", onServer.name)
        assertEquals(listOf("Monday", "Wednesday", "Friday"), onServer.days)
        val saved = runBlocking { notifications().getNotificationWithThisId(uuid) }!!
        assertEquals("Monday Wednesday Friday ", saved.alarmdays)
        assertTrue(oldIds.split(" ").filter { it.isNotBlank() }.none { it in saved.alarmids.split(" ") })
        assertEquals(3, alarmManager.scheduledAlarms.size)
    }
}
