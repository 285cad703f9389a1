package com.miverix.altarbell

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.miverix.altarbell.ui.notification.NotificationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AlarmListTest : AppTest() {

    @Test
    fun listShowsTheUsersAlarmsSwitchesExpandsAndDeletesOne() {
        val user = signIn()
        val uuid = serverAlarm(user, "Morning bells", listOf("Monday"))
        val home = start(HomeActivity::class.java).get()
        home.binding.navView.selectedItemId = R.id.navigation_notification
        val fragment = home.notificationfragment as NotificationFragment
        val list = { fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notificationlist) }
        val row = { list().findViewHolderForAdapterPosition(0)?.itemView }
        await("alarm shown") { row() != null }
        assertEquals("Morning bells", row()!!.findViewById<TextView>(R.id.notification_name).text.toString())
        Screens.save(home, "alarm-list")
        assertEquals("Ruth Mensah - Dawn Bells", row()!!.findViewById<TextView>(R.id.contentprovidername).text.toString())

        click(row()!!.findViewById(R.id.expandview))
        assertEquals(View.VISIBLE, row()!!.findViewById<View>(R.id.details).visibility)
        click(row()!!.findViewById(R.id.closeview))
        assertEquals(View.GONE, row()!!.findViewById<View>(R.id.details).visibility)

        row()!!.findViewById<SwitchCompat>(R.id.notswitch).isChecked = false
        await("switched off on the server") { runBlocking { api.getUserNotification(user.uuid).data[0].active } == 0 }
        await("list again") { row() != null && !row()!!.findViewById<SwitchCompat>(R.id.notswitch).isChecked }

        click(row()!!.findViewById(R.id.deletenotification))
        await("deleted on the server") { runBlocking { api.getUserNotification(user.uuid).data.isEmpty() } }
        await("list empty") { list().adapter?.itemCount == 0 && list().visibility == View.VISIBLE }
    }
}
