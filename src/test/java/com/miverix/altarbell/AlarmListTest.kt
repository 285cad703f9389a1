/*
 * Drives the notifications tab of HomeActivity against the server for one signed-in user with one
 * alarm. The test checks the row's name and provider text, then uses an adapter of its own to
 * reuse a single expanded holder for an alarm without an album and then one with. It then expands
 * and closes the details, switches the alarm off and waits until the server reports active 0, and
 * deletes it until both the server and the list are empty. Finally it cuts every network and
 * checks that the retry button stays visible.
 */
package com.miverix.altarbell

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.miverix.altarbell.adapter.NotificationAdapter
import com.miverix.altarbell.model.Notification
import com.miverix.altarbell.ui.notification.NotificationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AlarmListTest : AppTest() {

    @Test
    fun listShowsTheUsersAlarmsSwitchesExpandsAndDeletesOne() {
        val user = signIn()
        val uuid = serverAlarm(user, "Morning bells", listOf("Monday"))
        val home = start(HomeActivity::class.java).get()
        home.binding.navView.selectedItemId = R.id.navigation_notification
        val fragment = home.notificationfragment as NotificationFragment
        // Lambdas look up the list and the first row on each call, so every check sees the current
        // view after reloads.
        val list = { fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notificationlist) }
        val row = { list().findViewHolderForAdapterPosition(0)?.itemView }
        await("alarm shown") { row() != null }
        assertEquals("Morning bells", row()!!.findViewById<TextView>(R.id.notification_name).text.toString())
        Screens.save(home, "alarm-list")
        assertEquals("Ruth Mensah - Dawn Bells", row()!!.findViewById<TextView>(R.id.contentprovidername).text.toString())

        // A row's holder, expanded, is reused for an alarm without an album and then for one with.
        val noAlbum = Notification(2, "n-2", "", user.uuid, "No album", "08:00:00", 1, 1, 5, listOf("Friday"), null)
        // Pairs the server's single alarm with a hand-made one whose album field is null, to test
        // holder reuse.
        val adapter = NotificationAdapter(home, listOf(runBlocking { api.getUserNotification(user.uuid).data }.single(), noAlbum), fragment)
        val holder = adapter.createViewHolder(list(), 0).also { adapter.bindViewHolder(it, 0) }
        click(holder.itemView.findViewById(R.id.expandview))
        // Rebinding the expanded holder to the album-less alarm must clear the provider text and
        // hide the details.
        adapter.bindViewHolder(holder, 1)
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.contentprovidername).text.toString())
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.details).visibility)
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.expandview).visibility)

        click(row()!!.findViewById(R.id.expandview))
        assertEquals(View.VISIBLE, row()!!.findViewById<View>(R.id.details).visibility)
        click(row()!!.findViewById(R.id.closeview))
        assertEquals(View.GONE, row()!!.findViewById<View>(R.id.details).visibility)

        row()!!.findViewById<SwitchCompat>(R.id.notswitch).isChecked = false
        // An active value of 0 on the server marks the alarm as switched off.
        await("switched off on the server") { runBlocking { api.getUserNotification(user.uuid).data[0].active } == 0 }
        await("list again") { row() != null && !row()!!.findViewById<SwitchCompat>(R.id.notswitch).isChecked }

        click(row()!!.findViewById(R.id.deletenotification))
        await("deleted on the server") { runBlocking { api.getUserNotification(user.uuid).data.isEmpty() } }
        await("list empty") { list().adapter?.itemCount == 0 && list().visibility == View.VISIBLE }

        // Offline, a retry tells the user and leaves the retry button to try again.
        context.getSystemService(ConnectivityManager::class.java).allNetworkInfo.forEach { shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED) }
        click(fragment.requireView().findViewById(R.id.retry))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.retry).visibility)
    }
}
