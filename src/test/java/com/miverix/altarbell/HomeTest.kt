package com.miverix.altarbell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTest() {

    @After
    fun publishCurrentVersion() = publish("1.25")

    @Test
    fun bottomNavigationChoosesTheFourTabsAndBackReturnsToTheFeed() {
        signIn()
        val home = start(HomeActivity::class.java).get()
        val nav = home.findViewById<BottomNavigationView>(R.id.nav_view)
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)
        // Each pair is a menu item and the pager page it must show; ending on profile leaves the
        // back press something to undo.
        for ((item, page) in listOf(R.id.navigation_notification to 1, R.id.navigation_bible to 2,
                R.id.navigation_profile to 3, R.id.navigation_feeds to 0, R.id.navigation_profile to 3)) {
            nav.selectedItemId = item
            await("tab $page") { pager.currentItem == page && nav.menu.getItem(page).isChecked }
        }
        // Back from a non-feed page returns to page 0 and checks its menu item.
        home.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertTrue(nav.menu.getItem(0).isChecked)
        Screens.save(home, "home-feed")
    }

    @Test
    fun aNewerPublishedVersionForcesTheUpdateDialog() {
        signIn()
        start(HomeActivity::class.java)
        // The sleep gives the version request time to be answered. The always-true wait then runs
        // the looper once, so the reply is handled before the check that no dialog shows.
        Thread.sleep(500)
        await("version check") { true }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // With 1.3 published, a fresh HomeActivity must show the dialog.
        publish("1.3")
        start(HomeActivity::class.java)
        await("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    private fun publish(version: String) {
        OkHttpClient().newCall(Request.Builder().url("${StandIn.address}/firestore/VersionCheck/Android")
            .put("{\"version\": $version}".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }
}
