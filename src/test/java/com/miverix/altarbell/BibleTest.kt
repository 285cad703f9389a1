package com.miverix.altarbell

import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.miverix.altarbell.ui.bible.BibleFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import java.time.Duration

class BibleTest : AppTest() {

    /**
     * Set by bible() and kept so a test can recreate the same activity later; it is lateinit, so
     * reading it before bible() runs throws.
     */
    private lateinit var screen: ActivityController<HomeActivity>

    /**
     * Signs in, opens HomeActivity and switches the bottom navigation to the Bible tab. It then
     * waits for that tab's fragment to have a view before returning the activity with its Bible
     * fragment.
     */
    private fun bible(): Pair<HomeActivity, BibleFragment> {
        signIn()
        screen = start(HomeActivity::class.java)
        val home = screen.get()
        home.binding.navView.selectedItemId = R.id.navigation_bible
        await("bible tab") { (home.biblefragment as BibleFragment).view != null }
        return home to home.biblefragment as BibleFragment
    }

    /**
     * Reads a TextView's current text from the fragment's view; throws if the fragment has no view
     * yet.
     */
    private fun text(fragment: BibleFragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun pickVersionBookChapterVerseReadNextAndPreviousAndSeeItAgainOnReturn() {
        val (home, fragment) = bible()
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.selectbibleaction).visibility)
        click(fragment.requireView().findViewById(R.id.selectbibleaction))
        // The picker is found by the tag it was shown under; the cast fails if no dialog fragment
        // was added under that tag.
        val dialog = home.supportFragmentManager.findFragmentByTag("Select Bible Chapter") as DialogFragment
        val view = { id: Int -> dialog.requireView().findViewById<View>(id) }
        val version = view(R.id.versionselect) as MaterialAutoCompleteTextView
        await("versions") { version.adapter != null && version.adapter.count == 2 }
        // Passing false leaves the dropdown unfiltered. The listener is then called by hand with
        // position 0, as if the first row were tapped; the ListView is only a throwaway parent for
        // the call.
        version.setText("Plain Sample Text", false)
        version.onItemClickListener.onItemClick(ListView(home), version, 0, 0)
        val book = view(R.id.bookselect) as Spinner
        await("books") { book.adapter != null && book.adapter.count == 2 }
        val chapter = view(R.id.chapterselect) as Spinner
        await("chapters") { chapter.adapter != null && chapter.adapter.count == 3 }
        val verse = view(R.id.verseselect) as Spinner
        await("verses") { verse.adapter != null && verse.adapter.count == 4 }
        // Index 2 is the third of the four verses.
        verse.setSelection(2)
        click(view(R.id.bibleactionbutton))
        val verses = fragment.requireView().findViewById<RecyclerView>(R.id.verses_list)
        // Four items in the reading list means the chosen chapter itself has loaded, not only the
        // picker.
        await("chapter shown") { verses.adapter?.itemCount == 4 }
        assertEquals("Days 1", text(fragment, R.id.chapterandverse))
        assertEquals("PLN", text(fragment, R.id.bibleversion))
        Screens.save(home, "bible")
        // The first chapter has no earlier one, so the left arrow starts hidden.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.moveleft).visibility)
        // After a scroll only the arrow with a neighbouring chapter comes back.
        verses.smoothScrollBy(0, 1)
        // One second of looper time lets the smooth scroll finish and the arrows settle before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.moveleft).visibility)

        // Moving right loads the second chapter; the heading is the book name followed by the
        // chapter number.
        click(fragment.requireView().findViewById(R.id.moveright))
        await("next chapter") { text(fragment, R.id.chapterandverse) == "Days 2" }
        // The picker opens at the chapter being read.
        click(fragment.requireView().findViewById(R.id.chapterandverse))
        val picker = home.supportFragmentManager.findFragmentByTag("Select Bible Chapter") as DialogFragment
        val presetChapter = picker.requireView().findViewById<Spinner>(R.id.chapterselect)
        await("preset chapter") { presetChapter.adapter?.count == 3 && picker.requireView().findViewById<Spinner>(R.id.verseselect).adapter != null }
        // The spinners fill before the preset selection is applied, so another second of looper
        // time lets the selection land on chapter 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("2", presetChapter.selectedItem.toString())
        // Closed without choosing, so the second chapter stays shown until the left arrow goes
        // back.
        picker.dismiss()
        click(fragment.requireView().findViewById(R.id.moveleft))
        await("previous chapter") { text(fragment, R.id.chapterandverse) == "Days 1" }

        // A new HomeActivity with a new fragment must show the last chapter read and its version,
        // so the choice was stored rather than only held by the old fragment.
        val again = start(HomeActivity::class.java).get()
        again.binding.navView.selectedItemId = R.id.navigation_bible
        val shown = again.biblefragment as BibleFragment
        await("saved chapter") { shown.view != null && text(shown, R.id.chapterandverse) == "Days 1" }
        assertEquals("PLN", text(shown, R.id.bibleversion))
    }

    @Test
    fun thePickerLeavesTheScreenUsableWhenClosedEarlyAndWhenTheScreenIsRecreated() {
        val (home, fragment) = bible()
        // The versions do not arrive: the server takes the call and never answers.
        ServerSocket(0).use { silent ->
            System.setProperty("altarbell.server", "http://127.0.0.1:${silent.localPort}")
            try {
                click(fragment.requireView().findViewById(R.id.selectbibleaction))
            } finally {
                System.setProperty("altarbell.server", StandIn.address)
            }
            (home.supportFragmentManager.findFragmentByTag("Select Bible Chapter") as DialogFragment).dismiss()
            // The dismissal is posted, so the looper runs before the window flags are read.
            shadowOf(Looper.getMainLooper()).idle()
            // FLAG_NOT_TOUCHABLE on the activity's window would block every touch. Masking with it
            // must give 0 once the picker is gone, even though its load never finished.
            assertEquals(0, home.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        // Open while the screen is recreated, as on rotation, the picker comes back and closes.
        click(fragment.requireView().findViewById(R.id.selectbibleaction))
        // recreate rebuilds the activity through the same controller, so screen.get() then returns
        // the new instance, whose fragment manager is checked.
        screen.recreate()
        await("closed") { screen.get().supportFragmentManager.findFragmentByTag("Select Bible Chapter") == null }
    }
}
