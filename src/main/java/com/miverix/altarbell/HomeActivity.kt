/*
 * Hosts the main screen: a bottom navigation view over a ViewPager2 whose four fragments are
 * created once in init and handed back by the inner adapter by position. Swiping is off, so only
 * code changes the page, such as the navigation listener or the back handler, which returns to
 * page 0. On create it also reads the published Android version from Firestore and shows a
 * forced-update dialog when this build is older.
 */
package com.miverix.altarbell

import android.os.Bundle
import app.home.nav.HomeNavListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.firestore.FirebaseFirestore
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.databinding.ActivityHomeBinding
import com.miverix.altarbell.di.UserComponent
import com.miverix.altarbell.model.Version
import com.miverix.altarbell.ui.bible.BibleFragment
import com.miverix.altarbell.ui.feed.FeedFragment
import com.miverix.altarbell.ui.notification.NotificationFragment
import com.miverix.altarbell.ui.profile.ProfileFragment

class HomeActivity : BaseActivity() {
    var db: FirebaseFirestore

    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    var feedsfragment: Fragment
    var notificationfragment: Fragment
    var profilefragment: Fragment
    var biblefragment: Fragment
    lateinit var binding: ActivityHomeBinding
    lateinit var userComponent: UserComponent
    /**
     * The user component is built and injected before super.onCreate, so injected members are
     * already set when the base activity's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        userComponent =
            (application as AltarBellApplication).getAppComponent()
                .userComponent()
                .create()
        userComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pagerAdapter = ScreenSlidePagerAdapter(this)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // With user input off the pager ignores swipes, and pages change only when currentItem is
        // set in code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        binding.navView.setOnNavigationItemSelectedListener(HomeNavListener(this))

        // Force an update when the published version is newer than this build
        val document = db.collection("VersionCheck").document("Android")
        document.get().addOnSuccessListener { documentSnapshot ->
            val version = documentSnapshot.toObject(Version::class.java)!!
            // The version name is parsed as a number. For example, a build named "1.4" becomes
            // 1.4, and a published version of 1.5 makes the check below true and shows the dialog.
            val currentVersion = BuildConfig.VERSION_NAME.toDouble()
            if (currentVersion < version.version) {
                // should force update
                Helper.showHardUpdateDialogInformationMaterial(this)
            }
        }
    }

    inner class ScreenSlidePagerAdapter(fa: FragmentActivity?) : FragmentStateAdapter(fa!!) {
        override fun getItemCount(): Int {
            return 4
        }

        /**
         * Returns the instances made in init instead of new ones: 0 is feeds, 1 notifications, 2
         * Bible and 3 profile, and any other position falls back to feeds.
         */
        override fun createFragment(position: Int): Fragment {
            when (position) {
                1 -> return notificationfragment
                2 -> return biblefragment
                3 -> return profilefragment
                else -> return feedsfragment
            }
        }
    }

    override fun onBackPressed() {
        if (binding.viewPager.currentItem == 0) {
            // On the first page, send the task to the background instead of closing.
            moveTaskToBack(true)
        } else {
            // Otherwise, return to the first page.
            binding.viewPager.currentItem = 0
            // Checking menu item 0 keeps the bottom navigation in step with the page, because
            // setting currentItem alone does not move the selection.
            binding.navView.menu.getItem(0).isChecked = true
        }
    }

    /**
     * Runs at construction, before onCreate, so the Firestore handle and all four fragments exist
     * by the time the adapter is first asked for pages.
     */
    init {
        db = FirebaseFirestore.getInstance()
        feedsfragment = FeedFragment()
        notificationfragment = NotificationFragment()
        profilefragment = ProfileFragment()
        biblefragment = BibleFragment()
    }
}
