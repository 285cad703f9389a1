package com.miverix.altarbell

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as its launcher does, against the server stand-in: the manifest's launcher
 * activity first, the storage permission granted as a user grants it, then each activity that
 * opens, printing its name and saving its screen under target/screens. README's start command.
 */
class StartTest : AppTest() {

    @Test
    fun launcherAsksForStorageThenOpensOnboardingWithoutUser() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<out Activity>, launch).setup().get()
        val opened = mutableListOf<String>()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && activity.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            opened += activity.javaClass.simpleName
            println("Opened ${activity.javaClass.name}")
            Screens.save(activity, "start-${opened.size}-${activity.javaClass.simpleName}")
            var next: Intent = shadowOf(activity).nextStartedActivity ?: break
            while (next.component == null) next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null) break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
        }
        assertEquals(listOf("SplashActivity", "OnboardingActivity"), opened)
    }
}
