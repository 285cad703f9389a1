package com.miverix.altarbell

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.miverix.altarbell.database.LocalNotificationDatabase
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.api.RetrofitClientInstance
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.model.User
import com.miverix.altarbell.model.notifications.NotificationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID

/**
 * What the job tests share: the server stand-in, waiting on the main looper while the app talks
 * to it, and a signed-in user made through the app's own client.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    val context get() = RuntimeEnvironment.getApplication()

    /** Points the app at the stand-in and installs the manifest's providers, as Android does at start. */
    @Before
    fun host() {
        StandIn.address
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<out ContentProvider>, it.authority)
        }
    }

    /** Runs the main looper until the condition holds, while the app's calls reach the stand-in. */
    fun await(what: String = "condition", timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity that the app started, as its class name. */
    fun nextStarted(activity: Activity): Intent {
        var next = shadowOf(activity).nextStartedActivity
        while (next != null && next.component == null) next = shadowOf(activity).nextStartedActivity
        return next ?: throw AssertionError("No activity was started")
    }

    fun assertOpened(type: Class<*>, activity: Activity) =
        assertEquals(type.name, nextStarted(activity).component!!.className)

    val api: ApiService get() = RetrofitClientInstance.getRetrofitInstance(context).create(ApiService::class.java)

    /** An alarm on the server for the signed-in user, as CreateNotificationActivity sends it. */
    fun serverAlarm(user: User, name: String, days: List<String>, albumId: String = "a-dawn", repeat: Int = 1, time: String = "07:30:00"): String =
        runBlocking {
            api.createNotification(NotificationRequest().apply {
                setName(name); setTime(time); setDays(days); setAlbum_id(albumId)
                setUser_id(user.uuid); setActive(1); set_repeat(repeat); setSnooze_time(5)
            }).data.uuid
        }

    /** A server alarm brought onto this device by RestoreNotificationActivity: saved, set, its work scheduled. */
    fun restoredAlarm(user: User, days: List<String>, repeat: Int = 1, time: String = "07:30:00"): String {
        val uuid = serverAlarm(user, "Restored", days, repeat = repeat, time = time)
        start(RestoreNotificationActivity::class.java)
        await("question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        await("restored") { runBlocking { notifications().getNotificationWithThisId(uuid)?.alarmids?.isNotBlank() == true } }
        return uuid
    }

    fun notifications() = LocalNotificationDatabase.getInstance(context).notificationDAO()

    /** Registers a new user on the stand-in and stores it as the app's log-in does. */
    fun signIn(): User = runBlocking {
        val email = "user-${UUID.randomUUID()}@altarbell.example"
        val response = api.registerUser(User("Tess", "Tester", email, "secret123", "secret123", "Android"))
        AccountUtils.saveUser(context, response.user, response.token)
        response.user
    }
}
