package com.miverix.altarbell

import android.view.View
import android.widget.TextView
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.helper.AccountUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.refresh.FeedRefreshListener
import com.miverix.altarbell.ui.feed.FeedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FeedTest : AppTest() {

    private fun feed(): Pair<HomeActivity, FeedFragment> {
        signIn()
        val home = start(HomeActivity::class.java).get()
        val fragment = home.feedsfragment as FeedFragment
        await("first page") { fragment.feedsAdapter.itemCount > 0 }
        return home to fragment
    }

    @Test
    fun feedShowsAlbumsPageByPageAndLoadsMoreOnScroll() {
        val (home, fragment) = feed()
        val list = fragment.binding.feedslist
        await("first card") { list.findViewHolderForAdapterPosition(0) != null }
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dawn Bells", card.findViewById<TextView>(R.id.album_name).text.toString())
        assertEquals("Ruth Mensah", card.findViewById<TextView>(R.id.provider_name).text.toString().trim())
        Screens.save(home, "feed")
        // Position 3 is the last row of the first page of four, so scrolling there brings the next
        // page, for six rows in all.
        list.scrollToPosition(3)
        // Four albums a page on the stand-in: the rest comes as the list nears its end.
        await("second page") { fragment.feedsAdapter.itemCount == 6 }
    }

    @Test
    fun pullToRefreshAndSearchReloadTheFeed() {
        val (_, fragment) = feed()
        val refresh = fragment.binding.swiperefreshlayout
        // Calling the refresh listener directly does what a pull does; the wait needs rows back
        // and the refresh spinner stopped.
        FeedRefreshListener(fragment).onRefresh()
        await("refreshed") { fragment.feedsAdapter.itemCount >= 4 && !refresh.isRefreshing }
        fragment.onQueryTextSubmit("hymns")
        await("search") { fragment.feedsAdapter.itemCount == 1 }
        assertEquals("Hymns of Praise", fragment.feedsAdapter.snapshot()[0]!!.title)
        // Closing the search must bring back at least a full first page.
        fragment.onClose()
        await("all again") { fragment.feedsAdapter.itemCount >= 4 }
    }

    @Test
    fun theVisibleAlbumsFirstSoundPlaysAndTheVolumeIconMutesIt() {
        val (_, fragment) = feed()
        // The fragment is expected to set genera_position to 0 once the first card's sound starts.
        await("first sound started") { fragment.genera_position == 0 }
        val list = fragment.binding.feedslist
        await("first card") { list.findViewHolderForAdapterPosition(0) != null }
        // The icon is looked up again on each call, since the row can be rebound after a click.
        val volume = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.volume) }
        click(volume())
        // The icon is compared by the drawable resource it was created from: the off icon after
        // one tap, the up icon after the second.
        await("muted") { shadowOf(volume().drawable).createdFromResId == R.drawable.ic_baseline_volume_off_24 }
        click(volume())
        await("unmuted") { shadowOf(volume().drawable).createdFromResId == R.drawable.ic_baseline_volume_up_24 }
    }

    @Test
    fun aFeedShownAgainAfterItsScreenWasDroppedPlaysItsFirstSoundAfresh() {
        val (home, fragment) = feed()
        await("first sound started") { fragment.genera_position == 0 }
        val pager = home.binding.viewPager
        // Page 3 is far enough from the feed that the pager drops the feed fragment, which the
        // wait checks through isAdded.
        pager.currentItem = 3
        await("feed dropped") { !fragment.isAdded }
        // Part of the sound had played when the feed was left.
        FeedFragment::class.java.getDeclaredField("playbackPosition").apply { isAccessible = true }.setLong(fragment, 1500L)
        // false skips the page animation, so the feed returns at once and can resume.
        pager.setCurrentItem(0, false)
        await("first sound again") { fragment.isResumed && fragment.genera_position == 0 }
    }

    @Test
    fun aFailedLoadShowsRetryWhichLoadsAgain() {
        signIn()
        val token = AccountUtils.getToken(context)
        // commit writes synchronously, so the home screen's first load already uses the bad token;
        // the real token was read first so it can be restored.
        Helper.getSharedPreference(context).edit().putString("token", "Bearer expired").commit()
        val home = start(HomeActivity::class.java).get()
        val fragment = home.feedsfragment as FeedFragment
        await("retry shown") { fragment.binding.retry.visibility == View.VISIBLE }
        // With the real token back, retry must load the first page and show the list again.
        Helper.getSharedPreference(context).edit().putString("token", token).commit()
        click(fragment.binding.retry)
        await("loaded") { fragment.feedsAdapter.itemCount > 0 && fragment.binding.feedslist.visibility == View.VISIBLE }
    }
}
