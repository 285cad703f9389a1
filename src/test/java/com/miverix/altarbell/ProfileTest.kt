/*
 * Tests the profile tab and the screens next to it. profile() opens HomeActivity on the profile
 * tab and waits for its view. The tests edit the profile and confirm the change by logging in with
 * the new email, and open the password reset. They log out and check that alarms, local rows,
 * downloaded files, work and the token are all cleared. They also follow the settings links and
 * start the search screen and the live player service with a stored sound.
 */
package com.miverix.altarbell

import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.miverix.altarbell.alarmpackage.LivePlayerService
import com.miverix.altarbell.common.Common
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.model.Sound
import com.miverix.altarbell.ui.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class ProfileTest : AppTest() {

    /**
     * profile() does not sign in; tests that need a user call signIn first.
     */
    private fun profile(): Pair<HomeActivity, ProfileFragment> {
        val home = start(HomeActivity::class.java).get()
        home.binding.navView.selectedItemId = R.id.navigation_profile
        await("profile tab") { (home.profilefragment as ProfileFragment).view != null }
        return home to home.profilefragment as ProfileFragment
    }

    @Test
    fun editingTheProfileUpdatesTheServerAndKeepsTheStoredUserId() {
        val user = signIn()
        val (_, fragment) = profile()
        val field = { id: Int -> fragment.requireView().findViewById<EditText>(id) }
        assertEquals("Tess", field(R.id.firstname).text.toString())
        Screens.save(fragment.requireActivity(), "profile")
        field(R.id.firstname).setText("Theresa")
        field(R.id.email).setText("theresa-${user.uuid}@altarbell.example")
        click(fragment.requireView().findViewById(R.id.editprofilebutton))
        await("saved") { ShadowToast.getTextOfLatestToast() == "Profile updated" }
        assertEquals("Theresa", AccountUtils.getFirstname(context))
        // The update must not change the stored user id.
        assertEquals(user.uuid, AccountUtils.getUserId(context))
        // The server took the change: a log-in with the new email works.
        runBlocking { api.loginUser(com.miverix.altarbell.model.User("theresa-${user.uuid}@altarbell.example", "secret123", "Android")) }
    }

    @Test
    fun passwordResetOpensFromTheProfile() {
        signIn()
        val (home, fragment) = profile()
        click(fragment.requireView().findViewById(R.id.passwordcontainer))
        // The password reset is expected as a dialog fragment added under this tag.
        assertNotNull(home.supportFragmentManager.findFragmentByTag("Album List") as DialogFragment?)
    }

    @Test
    fun logOutCancelsAlarmsClearsLocalDataFilesAndWorkThenOpensSignUp() {
        val uuid = restoredAlarm(signIn(), listOf("Monday"))
        // An id whose alarm is no longer set comes first; the alarm after it is still cancelled.
        runBlocking { notifications().updateNotificationAlarmIds("999 " + notifications().getNotificationWithThisId(uuid)!!.alarmids, uuid) }
        // A file in the download directory, which log-out must remove together with the directory.
        File(Common.DIRECTORY).apply { mkdirs() }.resolve("sound.mp3").writeText("x")
        val (home, fragment) = profile()
        click(fragment.requireView().findViewById(R.id.logoutcontainer))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).runOneTask()
        // The clearing runs off the main thread, so the progress shows meanwhile.
        val progress = fragment.requireView().findViewById<View>(R.id.progreslayout)
        assertEquals(View.VISIBLE, progress.visibility)
        await("cleared") { progress.visibility == View.GONE }
        assertOpened(SignUpActivity::class.java, home)
        // Each check covers one thing log-out clears: scheduled alarms, local rows, the download
        // directory, the alarm's unique work, and the stored token.
        assertEquals(0, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        assertTrue(runBlocking { notifications().getAllNotifications() }.isEmpty())
        assertFalse(File(Common.DIRECTORY).exists())
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork(uuid).get().all { it.state == WorkInfo.State.CANCELLED })
        assertTrue(AccountUtils.getToken(context).isEmpty())
    }

    @Test
    fun settingsOpenFaqContactAndPrivacyPolicy() {
        // The settings screen is opened without signing in.
        val settings = start(SettingsActivity::class.java).get()
        click(settings.findViewById(R.id.faq))
        // Each link starts one activity, taken in turn from the queue of started activities.
        assertEquals("https://www.google.com", shadowOf(settings).nextStartedActivity.dataString)
        click(settings.findViewById(R.id.contactus))
        val chooser = shadowOf(settings).nextStartedActivity
        // Contact opens a chooser whose wrapped intent carries a mailto address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:support@chapelnote.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        click(settings.findViewById(R.id.privacypolicy))
        assertEquals("https://www.chapelnote.example/policy", shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun searchScreenOpensAndLivePlayerPlaysTheSavedSound() {
        // The search screen only has to start and have its content view.
        assertNotNull(start(SearchActivity::class.java).get().findViewById(android.R.id.content))
        val sound = Sound(1, "First light", "s-1", "${StandIn.address}/storage/bell-low.mp3", "a-dawn", "u", "A low bell", null, "2026-01-01")
        AccountUtils.saveSound(context, sound)
        val intent = Intent(context, LivePlayerService::class.java).putExtra("albumimage", "${StandIn.address}/storage/art-dawn.png")
        // create then startCommand with flags 0 and start id 1 runs the service as a start would;
        // the wait then expects the player to have posted a notification.
        Robolectric.buildService(LivePlayerService::class.java, intent).create().startCommand(0, 1)
        await("player notification") { shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.isNotEmpty() }
    }
}
