/*
 * Lets the user pick a Bible version, book, chapter and verse in a full-screen dialog and hands
 * the loaded chapter to the calling screen. onViewCreated wires the listeners and starts the
 * version load. Choosing a version loads its books through fetchBibleBooks and showBooks, which
 * fill the book and chapter spinners through showChapters. Choosing a chapter loads its text
 * through fetchVerses, and showVerses splits that text into numbered verses. The fetched lists
 * live in fields that the listeners later search by the text shown on screen, and the preset ids
 * are used once on the first book load and then cleared.
 */
package com.miverix.altarbell.ui.bible

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.miverix.altarbell.R
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.databinding.FragmentBibleDetailsBinding
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.BibleVerseListener
import com.miverix.altarbell.model.bible.books.BibleBooksData
import com.miverix.altarbell.model.bible.books.BibleBooksResponse
import com.miverix.altarbell.model.bible.books.Chapter
import com.miverix.altarbell.model.bible.verses.BibleVerse
import com.miverix.altarbell.model.bible.verses.BibleVerseResponse
import com.miverix.altarbell.model.bible.version.BibleVersionData
import com.miverix.altarbell.model.bible.version.BibleVersionResponse

/**
 * Full-screen dialog for choosing a Bible version, book, chapter and verse, which reports the
 * choice to BibleFragment through BibleVerseListener. The three ids preselect an earlier choice,
 * and each one can be null. The defaults give the constructor with no arguments that the system
 * uses to bring the dialog back; such a dialog has no screen to report to and closes.
 */
class BibleDetailsFragment(
    private val listenercontext: BibleFragment? = null,
    private var usebibleId: String? = null,
    private var usebookId: String? = null,
    private var usechapterId: String? = null
) : DialogFragment() {

    /**
     * Set in onCreateView and read only through the binding getter.
     */
    private var _binding: FragmentBibleDetailsBinding? = null
    /**
     * Copied from listenercontext in initializeView; onViewCreated dismisses before that step when
     * there is no listenercontext, so the action button never runs without one.
     */
    private var listener: BibleVerseListener? = null
    private lateinit var bibleViewModel: BibleViewModel
    /**
     * Last chapter shown by showVerses; it stays null until the first verses arrive, and it is
     * what the action button delivers.
     */
    private var bibleVerseResponse: BibleVerseResponse? = null
    private var bibleVersionList: List<BibleVersionData> = ArrayList()
    private var bibleBooksList: List<BibleBooksData> = ArrayList()
    /**
     * Holds the selected book's chapters minus their first entry, as cut by showChapters.
     */
    private var bibleChaptersList: List<Chapter> = ArrayList()
    /**
     * Cleared and refilled by each showVerses call, with numbers starting again at 1.
     */
    private var bibleversesList: MutableList<BibleVerse> = mutableListOf()

    private fun disableViews() {
        binding.progreslayout.progresslayout.visibility = View.VISIBLE
        // Blocks touches on the whole activity window while versions load; showBibleVersions
        // clears the flag again through enableViews, and so does onDestroyView when the dialog
        // closes first.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Reverses disableViews by hiding the overlay and letting touches reach the window again.
     */
    private fun enableViews() {
        binding.progreslayout.progresslayout.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Hides the book and chapter spinners behind loaders until showChapters shows them again; each
     * books result goes to showBooks.
     */
    private fun fetchBibleBooks(id: String) {
        startloadingBooksAndChapters()
        bibleViewModel.getBibleBookLiveData().removeObservers(viewLifecycleOwner)
        bibleViewModel.getBibleBooksWithChapters(requireContext(), id)
            .observe(viewLifecycleOwner) {
                showBooks(it)
            }
    }

    private fun fetchBibleVersions() {
        disableViews()
        bibleViewModel.getBibleVersions(requireContext())
            .observe(viewLifecycleOwner) {
                showBibleVersions(it)
                // Once the versions arrive, the preset version's name is shown and its books are
                // loaded, when the version is still in the list; otherwise its book is dropped too.
                if (usebibleId != null) {
                    bibleVersionList.firstOrNull { it.id == usebibleId }?.let {
                        binding.versionselect.setText(it.name)
                        fetchBibleBooks(usebibleId!!)
                    } ?: run { usebookId = null }
                }
            }
    }

    /**
     * Shows the verse loader, which showVerses hides once the chapter text has been split.
     */
    private fun fetchVerses(bibleId: String, chapterId: String) {
        binding.verseloader.visibility = View.VISIBLE
        bibleViewModel.getBibleVersesLiveData().removeObservers(viewLifecycleOwner)
        bibleViewModel.getBibleVerses(requireContext(), bibleId, chapterId)
            .observe(viewLifecycleOwner) {
                try {
                    showVerses(it)
                } catch (e: Exception) {
                    // Verse content that cannot be shown is ignored.
                }

            }
    }

    /**
     * Reverses startloadingBooksAndChapters; showChapters calls it after the chapter adapter is
     * set.
     */
    private fun finishLoadingBooksAndChapters() {
        binding.booksloader.visibility = View.GONE
        binding.chaptersloader.visibility = View.GONE
        binding.bookselect.visibility = View.VISIBLE
        binding.chapterselect.visibility = View.VISIBLE
    }

    /**
     * Valid only after onCreateView has inflated the layout; earlier reads throw.
     */
    private val binding get() = _binding!!

    private fun initializeView() {
        listener = listenercontext
        // The chosen version is looked up by the name now in the field, not by the clicked
        // position; its id drives the book load, and its id and abbreviation are saved through
        // AccountUtils.
        binding.versionselect.setOnItemClickListener { adapterView, _, _, _ ->
            val indexselectedbible =
                bibleVersionList.indexOfFirst { it.name == binding.versionselect.text.toString() }
            val selectedbibleId = bibleVersionList[indexselectedbible].id
            val selectedbibleabbreviation = bibleVersionList[indexselectedbible].abbreviationLocal
            fetchBibleBooks(selectedbibleId)
            binding.versionselect.error = null
            AccountUtils.saveBibleId(requireContext(), selectedbibleId)
            AccountUtils.saveBibleVersion(requireContext(), selectedbibleabbreviation)
            Helper.hideSoftKeyboard(adapterView)
        }
        binding.chapterselect.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Verses are loaded only while a book is selected; the chapter is found by the
                    // number shown in the chapter spinner, and that chapter's own bibleId and id
                    // are sent to fetchVerses.
                    if (binding.bookselect.selectedItem.toString().isEmpty().not()) {
                        val selectedChapter = bibleChaptersList[bibleChaptersList.indexOfFirst {
                            it.number == binding.chapterselect.selectedItem.toString()
                        }]
                        fetchVerses(selectedChapter.bibleId, selectedChapter.id)
                    }
                    removeError(binding.chapterselecterror)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        binding.bookselect.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The book is matched by its shown name, and its chapters replace the chapter
                    // spinner, unless they are already there: then the chosen chapter stays.
                    val index = bibleBooksList.indexOfFirst {
                        it.name == binding.bookselect.selectedItem.toString()
                    }
                    // drop(1) cuts the list the same way showChapters does, so for a book with
                    // chapters c0, c1, c2 the field is compared with c1, c2.
                    if (bibleChaptersList != bibleBooksList[index].chapters.drop(1)) {
                        showChapters(bibleBooksList, index)
                    }
                    removeError(binding.bookselecterror)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
        binding.verseselect.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    removeError(binding.verseselecterror)

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        binding.bibleactionbutton.setOnClickListener {
            // Nothing is delivered before the chosen chapter's verses have arrived.
            if (validate() && bibleVerseResponse != null) {
                // The listener is first called with verse 0 and then, when a verse is selected,
                // again with that verse's number; choosing verse 5 gives two calls, with 0 and
                // then 5.
                listener!!.onSuccess(bibleVerseResponse!!, 0)
                if (binding.verseselect.selectedItem.toString().isEmpty().not()) {
                    listener!!.onSuccess(
                        bibleVerseResponse!!,
                        binding.verseselect.selectedItem.toString().toInt()
                    )
                }
                dismiss()
            }
        }
        // Gaining focus opens the version list at once, so the user need not type to see the
        // choices.
        binding.versionselect.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.versionselect.showDropDown()
            }
        }
    }

    private fun removeError(view: TextView) {
        view.visibility = View.GONE
    }

    private fun showBibleVersions(bibleVersionResponse: BibleVersionResponse) {
        // A failed request brings no versions.
        bibleVersionList = bibleVersionResponse.data ?: emptyList()
        enableViews()
        val arrayAdapter = ArrayAdapter(
            requireContext(), R.layout.categorydropdown,
            bibleVersionList.map {
                it.name
            }.toTypedArray()
        )
        binding.versionselect.setAdapter(arrayAdapter)
    }

    /**
     * Replaces the book list and spinner; the chapter spinner is then filled either for the preset
     * book or for the first book.
     */
    private fun showBooks(bibleBooksResponse: BibleBooksResponse) {
        bibleBooksList = bibleBooksResponse.data
        binding.bookselect.adapter = ArrayAdapter(
            requireContext(), R.layout.categorydropdown,
            bibleBooksList.map {
                it.name
            }.toTypedArray()
        )
        // A preset book is selected, its chapters are shown while usechapterId is still set so
        // that chapter gets selected, and that chapter's verses are fetched; the three presets are
        // then cleared, so any later book load starts at the first book.
        if (usebookId != null) {
            val index = bibleBooksList.indexOfFirst { it.id == usebookId }
            binding.bookselect.setSelection(index)
            showChapters(bibleBooksList, index)
            fetchVerses(usebibleId!!, usechapterId!!)
            usebookId = null
            usebibleId = null
            usechapterId = null
        } else {
            // Without a preset, the first book's chapters are shown and the chapter spinner starts
            // at its first entry.
            showChapters(bibleBooksList, 0)
        }
    }

    private fun showChapters(
        bibleBooksDataList: List<BibleBooksData>,
        index: Int
    ) {
        // The first chapter entry of the book is skipped; a book with 4 entries shows 3 chapters,
        // numbered by each Chapter's number field.
        bibleChaptersList = bibleBooksDataList[index].chapters.subList(
            1,
            bibleBooksDataList[index].chapters.size
        )
        binding.chapterselect.adapter = ArrayAdapter(
            requireContext(), R.layout.categorydropdown,
            bibleChaptersList.map {
                it.number
            }.toTypedArray()
        )
        // Only the call made from showBooks sees usechapterId set, since showBooks clears it right
        // after; later calls leave the spinner on its first entry.
        if (usechapterId != null) {
            binding.chapterselect.setSelection(bibleChaptersList.indexOfFirst { it.id == usechapterId })
        }
        finishLoadingBooksAndChapters()
    }

    private fun showError(view: TextView) {
        view.visibility = View.VISIBLE
    }

    /**
     * Runs of 3 to 5 spaces are cut to 2, longest first, and the text is split at each double
     * space; e.g. "a   b  c" becomes "a  b  c" and then the verses a, b and c.
     */
    private fun showVerses(bibleVerseResponse: BibleVerseResponse) {
        var content = bibleVerseResponse.data.content
        content = content.replace("     ", "  ", false)
        content = content.replace("    ", "  ", false)
        content = content.replace("   ", "  ", false)
        // Counts only nonblank pieces, so verse numbers run 1, 2, 3 without gaps and each add at
        // count - 1 appends at the end.
        var count = 0
        bibleversesList.clear()
        content.split("  ").forEach {
            Log.i("VERSES", it)
            if (it.isBlank().not()) {
                count += 1
                bibleversesList.add(
                    count - 1,
                    BibleVerse(
                        count.toString(),
                        it,
                        bibleVerseResponse.data.reference,
                        bibleVerseResponse.data.verseCount
                    )
                )
            }
        }
        bibleversesList.removeAll { it.details.isBlank() }
        // The verse spinner lists the verse numbers, which the action button turns back into an
        // Int.
        binding.verseselect.adapter = ArrayAdapter(
            requireContext(), R.layout.categorydropdown,
            bibleversesList.map {
                it.number
            }.toTypedArray()
        )
        binding.verseloader.visibility = View.GONE
        // The chapter is saved through AccountUtils and kept in the field, which lets the action
        // button deliver it.
        AccountUtils.saveBibleVerses(requireContext(), bibleVerseResponse)
        this.bibleVerseResponse = bibleVerseResponse
    }

    private fun startloadingBooksAndChapters() {
        binding.booksloader.visibility = View.VISIBLE
        binding.chaptersloader.visibility = View.VISIBLE
        binding.bookselect.visibility = View.GONE
        binding.chapterselect.visibility = View.GONE
    }

    /**
     * Checks that a version, book and chapter are selected and marks the empty ones.
     */
    private fun validate(): Boolean {
        // The version field is checked by its text and the spinners by the text of their selected
        // item; each empty one is marked, not only the first.
        if (binding.chapterselect.selectedItem.toString().isEmpty() ||
            binding.bookselect.selectedItem.toString().isEmpty() ||
            binding.versionselect.text.toString().isEmpty()
        ) {
            if (binding.versionselect.text.toString().isEmpty()) {
                binding.versionselect.error = requireContext().getString(R.string.required_field)
            }
            if (binding.bookselect.selectedItem.toString().isEmpty()) {
                showError(binding.bookselecterror)
            }
            if (binding.chapterselect.selectedItem.toString().isEmpty()) {
                showError(binding.chapterselecterror)
            }
            return false
        }
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog builds the dialog, or the
        // full-screen theme would not apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBibleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this dialog, so its LiveData lasts only as long as the dialog
        // does.
        bibleViewModel = ViewModelProvider(this)[BibleViewModel::class.java]
        // A dialog brought back without a calling screen closes here before any listener is wired
        // or any load starts.
        if (listenercontext == null) return dismiss()
        initializeView()
        fetchBibleVersions()
    }

    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }

}
