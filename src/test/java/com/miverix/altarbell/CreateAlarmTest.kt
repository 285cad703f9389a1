package com.miverix.altarbell

import android.app.Activity
import android.app.AlarmManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.miverix.altarbell.database.LocalNotificationDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CreateAlarmTest : AppTest() {

    /**
     * chip is the view id of a category chip, search is the text to type, and found is the row
     * count the search must give. With no chip and no search, the first row of the unfiltered list
     * is picked.
     */
    private fun pickAlbum(activity: CreateNotificationActivity, chip: Int? = null, search: String? = null, found: Int = 1): String {
        click(activity.findViewById(R.id.selectnotification))
        val dialog = activity.supportFragmentManager.findFragmentByTag("Select Albums") as SelectAlbumFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.album_list)
        // Each category list that arrives (the shared one, then a fresh fetch) reloads the albums
        // through the spinner, and chips are ignored while a load shows its progress: wait for both.
        val spinner = dialog.requireView().findViewById<View>(R.id.categoryselect)
        val progress = dialog.requireView().findViewById<View>(R.id.loadprogress)
        await("albums and categories") {
            // Five conditions must hold at once: rows shown, categories loaded, the spinner laid
            // out, no coroutine still running in the categories view model, and the progress view
            // hidden. A chip tapped before then would be ignored, or its result replaced by a late
            // reload.
            list.adapter!!.itemCount > 0 && dialog.categoryLoaded && !spinner.isLayoutRequested &&
                dialog.albumCategoriesViewModel.viewModelScope.coroutineContext[Job]!!.children.none() &&
                progress.visibility == View.GONE
        }
        if (chip != null) click(dialog.requireView().findViewById(chip))
        if (search != null) {
            val field = dialog.requireView().findViewById<EditText>(R.id.searchfield)
            field.setText(search)
            // The test relies on a touch-up at the field's right edge, with a y of 1, to run the
            // search; setting the text alone is not enough, and the wait below checks the filtered
            // count.
            val x = field.right.toFloat()
            field.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 1f, 0))
            await("search") { list.adapter!!.itemCount == found }
        }
        // A row's view holder exists only once the list has laid it out, so the title is read
        // after waiting for it.
        await("row") { list.findViewHolderForAdapterPosition(0) != null }
        val title = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.album_name).text.toString()
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        return title
    }

    @Test
    fun createAlarmSavesOnServerAndLocallySetsOneAlarmPerDayAndSchedulesWork() {
        val user = signIn()
        val controller = start(CreateNotificationActivity::class.java)
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.notificationname).setText("Weekdays")
        // The screen is expected to start with every day chosen, so tapping Sunday and Saturday
        // leaves Monday to Friday, as the server check below shows.
        click(activity.findViewById(R.id.sunday))
        click(activity.findViewById(R.id.saturday))
        pickAlbum(activity)
        assertEquals("Ruth Mensah - Dawn Bells", activity.findViewById<TextView>(R.id.selectednotification).text.toString())
        Screens.save(activity, "create-alarm")
        click(activity.findViewById(R.id.createnotification))
        await("created") { activity.isFinishing }
        assertEquals(24, shadowOf(activity).resultCode)
        // single() fails unless exactly one alarm exists on the server for this user.
        val onServer = runBlocking { api.getUserNotification(user.uuid).data }.single()
        assertEquals(listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday"), onServer.days)
        // No time was picked, so the stored time is the screen's default.
        assertEquals("07:30:00", onServer.time)
        val saved = runBlocking { LocalNotificationDatabase.getInstance(context).notificationDAO().getNotificationWithThisId(onServer.uuid) }!!
        // Locally the days are kept as one string, with each day followed by a space, the last one
        // included.
        assertEquals("Monday Tuesday Wednesday Thursday Friday ", saved.alarmdays)
        // Five weekdays give five scheduled alarms.
        assertEquals(5, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        // Work is registered under the alarm's uuid and under a fixed name, exactly one item each.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork(onServer.uuid).get().size)
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("DELETE WORK").get().size)
    }

    @Test
    fun albumsCanBePickedByProviderAndByAlbumName() {
        signIn()
        val activity = start(CreateNotificationActivity::class.java).get()
        // The people chip with a two-word search gives two matches, and the first match's provider
        // name begins the chosen-sound text.
        pickAlbum(activity, R.id.people, "amos d", found = 2)
        assertTrue(activity.findViewById<TextView>(R.id.selectednotification).text.startsWith("Amos Delgado - "))
        // A second pick on the same screen replaces the first; the albums chip with a one-word
        // search finds a single album, whose title is returned.
        assertEquals("Hymns of Praise", pickAlbum(activity, R.id.albums, "hymns"))
    }

    @Test
    fun createAlarmNeedsANameASoundAndADay() {
        signIn()
        val activity = start(CreateNotificationActivity::class.java).get()
        // With an empty name the field gets an error and nothing is saved; each later attempt adds
        // one missing part.
        click(activity.findViewById(R.id.createnotification))
        assertTrue(activity.findViewById<EditText>(R.id.notificationname).error != null)
        activity.findViewById<EditText>(R.id.notificationname).setText("Nothing yet")
        click(activity.findViewById(R.id.createnotification))
        assertEquals("Please select a notification sound", ShadowToast.getTextOfLatestToast())
        pickAlbum(activity)
        // Every day starts chosen, so tapping all seven leaves none.
        for (day in listOf(R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday)) {
            click(activity.findViewById(day))
        }
        click(activity.findViewById(R.id.createnotification))
        assertEquals("Please select day(s) for Alarm", ShadowToast.getTextOfLatestToast())
        // None of the three failed attempts closes the screen.
        assertTrue(!activity.isFinishing)
    }
}
