/*
 * A full-screen album picker dialog where the user searches albums by text, category and one of
 * three modes, then reports the choice to the hosting activity. onAttach injects the view models
 * through the host activity's component, and onCreateView inflates the binding and calls
 * intializeView. intializeView wires the list, search field, category spinner and three mode
 * buttons, then starts an unfiltered album load and a category load. Every search goes through
 * loadAlbums, which passes the fragment as AlbumsListener to fetchAlbums so the callbacks below
 * can toggle the progress views. The states array holds the active mode, which getWhich turns into
 * the mode string sent with each load.
 */
package com.miverix.altarbell

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miverix.altarbell.adapter.AlbumsAdapter
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.databinding.FragmentSelectAlbumBinding
import com.miverix.altarbell.listener.AlbumsListener
import com.miverix.altarbell.listener.SelectAlbumListener
import com.miverix.altarbell.model.Categories
import com.miverix.altarbell.model.CategoriesResponse
import com.miverix.altarbell.model.albums.Albums
import com.miverix.altarbell.viewmodel.AlbumCategoriesViewModel
import com.miverix.altarbell.viewmodel.AlbumsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

class SelectAlbumFragment : DialogFragment(), AlbumsListener {

    var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var categoryList: CategoriesResponse

    lateinit var albumViewModel: AlbumsViewModel
    lateinit var albumCategoriesViewModel: AlbumCategoriesViewModel
    lateinit var albumsAdapter: AlbumsAdapter

    /**
     * Null until intializeView sets it to false, and true once an album is picked. onDismiss
     * reports albumnotSelected only when it is false, so a dismissal before the view was set up
     * reports nothing.
     */
    private var dismissed: Boolean? = null

    /**
     * Set only after a category response has filled the spinner. Until then, touching the search
     * field does not reveal the spinner.
     */
    var categoryLoaded = false
    /**
     * One slot per mode button: 0 is top_results, 1 is provider_name and 2 is album_name. After
     * any button press exactly one slot is non-empty. The dialog starts in top_results mode.
     */
    var states = arrayOf("top_results", "", "")

    private lateinit var binding: FragmentSelectAlbumBinding
    private var listener : SelectAlbumListener? = null

    var root: View? = null

    /**
     * The flag is set before dismiss() so that onDismiss does not also send albumnotSelected for a
     * dialog that ended with a choice.
     */
    fun albumSelected(album: Albums?) {
        dismissed = true
        dismiss()
        listener!!.albumSelected(album)
    }

    /**
     * The error toast appears only while the list is shown. loadAlbums always makes the list
     * visible, so any failure after a load has started produces the toast.
     */
    override fun onFailure(message: String?) {
        binding.loading?.visibility = View.VISIBLE
        binding.loadprogress.visibility = View.GONE
        if (binding.albumList.visibility == View.VISIBLE) Helper.showToast(requireContext(), "An error occurred, please try again or check your internet connection")
    }

    override fun onSuccess() {
        binding.loadprogress.visibility = View.GONE
    }

    /**
     * The count is not used. The first successful page only hides the loading indicator.
     */
    override fun firstloadSuccess(count: Int) {
        binding.loading.visibility = View.GONE
    }

    override fun onLoadMoreStarted() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun onLoadMorefinished() {
        binding.loading.visibility = View.GONE
    }

    /**
     * Must run before the first loadAlbums call, because loadAlbums reads the lateinit
     * albumsAdapter. The fragment is passed as the adapter's AlbumsListener.
     */
    fun initializeRecyclerAdapter() {
        albumsAdapter = AlbumsAdapter(context, this)
        val recyclerView = binding.albumList
        linearLayoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = albumsAdapter
    }

    private fun intializeView() {
        dismissed = false
        // The cast throws ClassCastException if the host activity does not implement
        // SelectAlbumListener.
        listener = activity as SelectAlbumListener?

        initializeRecyclerAdapter()

        // TYPE_NULL blocks text entry until loadAlbums sets a text input type.
        binding.searchfield.inputType = InputType.TYPE_NULL

        binding.searchfield.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // Any touch reveals the spinner once categories are loaded, and the keyboard is
                // always hidden before the tap position is checked.
                if (categoryLoaded) binding.categoryselect.visibility = View.VISIBLE
                Helper.hideSoftKeyboard(view as View)
                if (event.action == MotionEvent.ACTION_UP) {
                    // Tap on the trailing drawable of the search field starts a search
                    if (event.rawX >= binding.searchfield.right - binding.searchfield.compoundDrawables[2].bounds.width()) {
                        try {
                            val term = binding.searchfield.text.toString()
                            // The lookup can throw in several cases: categoryList is still
                            // uninitialized, selectedItem is null, or no category name matches,
                            // making indexOfFirst return -1. In each case the catch below searches
                            // the same text with no category.
                            val cat_id = categoryList.categories[categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }].uuid
                            loadAlbums(term, cat_id, getWhich())
                        } catch (e: Exception) {
                            loadAlbums(binding.searchfield.text.toString(), "", getWhich())
                        }
                        // Returning true consumes the tap on the icon. Other touches return false
                        // and fall through to the field's default handling.
                        return true
                    }
                }
                return false
            }
        })

        binding.categoryselect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Index 0 is the "Select category" placeholder that loadCategoriesAdapter inserts.
                // Choosing it clears both the text and the category, while any other entry
                // searches the current text within that category.
                val index = categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }
                if (index != 0){
                    val term: String = binding.searchfield.text.toString()
                    val cat_id = categoryList.categories[categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }].uuid
                    loadAlbums(term, cat_id, getWhich())
                } else loadAlbums("", "", getWhich())
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

        // The button acts only when no load is in progress (progress hidden) and its mode is not
        // already active, so pressing the active button does nothing. Example: with states ["",
        // "provider_name", ""], a press sets ["top_results", "", ""] and reloads.
        binding.topresults.setOnClickListener { v ->
            Helper.hideSoftKeyboard(v)
            if (binding?.loadprogress?.visibility == View.GONE) {
                if (states[0].isEmpty()) {
                    binding.topresults.setBackgroundResource(R.drawable.round_edge_background)
                    binding.topresults.setTextColor(getResources().getColor(R.color.colorwhite))
                    states[0] = "top_results"

                    binding.people.setBackgroundResource(R.drawable.white_background)
                    binding.people.setTextColor(getResources().getColor(R.color.medium_priority))
                    states[1] = ""

                    binding.albums.setBackgroundResource(R.drawable.white_background)
                    binding.albums.setTextColor(getResources().getColor(R.color.medium_priority))
                    states[2] = ""

                    // When the spinner is hidden, the reload ignores the typed text and any
                    // category.
                    if (binding.categoryselect.visibility == View.VISIBLE) {
                        val index = categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }
                        if (index != 0) {
                            val term = binding.searchfield.text.toString()
                            val cat_id = categoryList.categories[categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }].uuid
                            loadAlbums(term, cat_id, getWhich())
                        } else loadAlbums("", "", getWhich())
                    } else loadAlbums("", "", getWhich())
                }
            }
        }

        // Same flow as the top results button, but activates slot 1.
        binding.people.setOnClickListener { v ->
            Helper.hideSoftKeyboard(v)
            if (binding?.loadprogress?.visibility == View.GONE) {
                if (states[1].isEmpty()) {
                    binding.people.setBackgroundResource(R.drawable.round_edge_background)
                    binding.people.setTextColor(getResources().getColor(R.color.colorwhite))
                    states[1] = "provider_name"

                    binding.topresults.setBackgroundResource(R.drawable.white_background)
                    binding.topresults.setTextColor(getResources().getColor(R.color.medium_priority))
                    states[0] = ""

                    binding.albums.setBackgroundResource(R.drawable.white_background)
                    binding.albums.setTextColor(getResources().getColor(R.color.medium_priority))
                    states[2] = ""

                    if (binding.categoryselect.visibility == View.VISIBLE) {
                        val index = categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }
                        if (index != 0) {
                            val term = binding.searchfield.text.toString()
                            val cat_id = categoryList.categories[categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }].uuid
                            loadAlbums(term, cat_id, getWhich())
                        } else loadAlbums("", "", getWhich())
                    } else loadAlbums("", "", getWhich())
                }
            }
        }

        // Same flow as the top results button, but activates slot 2.
        binding.albums.setOnClickListener { v ->
            Helper.hideSoftKeyboard(v)
            if (binding?.loadprogress?.visibility == View.GONE) {
                if (states[2].isEmpty()) {
                    binding.albums.setBackgroundResource(R.drawable.round_edge_background)
                    binding.albums.setTextColor(getResources().getColor(R.color.colorwhite))
                    states[2] = "album_name"

                    binding.people.setBackgroundResource(R.drawable.white_background)
                    binding.people.setTextColor(getResources().getColor(R.color.medium_priority))
                    states[1] = ""

                    binding.topresults.setBackgroundResource(R.drawable.white_background)
                    binding.topresults.setTextColor(getResources().getColor(R.color.medium_priority))
                    states[0] = ""

                    if (binding.categoryselect.visibility == View.VISIBLE) {
                        val index = categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }
                        if (index != 0) {
                            val term = binding.searchfield.text.toString()
                            val cat_id = categoryList.categories[categoryList.categories.indexOfFirst { it.name == binding.categoryselect.selectedItem.toString() }].uuid
                            loadAlbums(term, cat_id, getWhich())
                        } else loadAlbums("", "", getWhich())
                    } else loadAlbums("", "", getWhich())
                }
            }
        }
        // First load in the default top_results mode with no text or category, started before the
        // categories arrive.
        loadAlbums("", "", getWhich())

        loadCategories()
    }

    /**
     * Returns the first non-empty slot in order 0, 1, 2. Example: ["", "", "album_name"] yields
     * "album_name". If all three slots were empty the result would be "".
     */
    private fun getWhich(): String {
        return if (states[0].length > 0) {
            states[0]
        } else {
            if (states[1].length > 0) {
                states[1]
            } else {
                states[2]
            }
        }
    }

    private var albumsJob: Job? = null

    private fun loadAlbums(s: String, cat_uuid: String, which: String) {
        // Showing the progress view also blocks the mode buttons until onSuccess or onFailure
        // hides it again.
        binding.loadprogress.visibility = View.VISIBLE
        binding.albumList.visibility = View.VISIBLE
        // The collector of the previous search stops, so only the current one fills the list.
        albumsJob?.cancel()
        // The job runs on the fragment's lifecycleScope. collectLatest drops work on an older
        // emission as soon as a newer one arrives.
        albumsJob = lifecycleScope.launchWhenCreated {
            albumViewModel.fetchAlbums(cat_uuid, s, which, this@SelectAlbumFragment).collectLatest {
                albumsAdapter.submitData(it)
            }
        }
        binding.albumList.setAdapter(albumsAdapter)
        albumsAdapter!!.notifyDataSetChanged()
        binding.searchfield.inputType = InputType.TYPE_CLASS_TEXT
    }

    private fun loadCategories() {
        // Each emission replaces categoryList, which all category lookups read, and then rebuilds
        // the spinner.
        albumCategoriesViewModel.getAlbumCategories().observe(this.viewLifecycleOwner) { response ->
            categoryList = response
            loadCategoriesAdapter(response)
        }
    }

    private fun loadCategoriesAdapter(response: CategoriesResponse?) {
        // Hides the progress view even when the response is null, which re-enables the mode
        // buttons.
        binding.loadprogress.visibility = View.GONE
        response?.let {
            // Inserts the placeholder into the response's own list, making it index 0 of both the
            // spinner and categoryList. This shared index is why the handlers treat index 0 as "no
            // category".
            it.categories.add(0, Categories("Select category"))
            val categoryDropdownAdapter = ArrayAdapter(requireContext(), R.layout.categorydropdown,
                it.categories.map { category -> category.name })
            binding.categoryselect.adapter = categoryDropdownAdapter
            categoryLoaded = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null flag (dismissed before intializeView ran) sends nothing; only false reports that
        // no album was chosen.
        if (dismissed == false) listener!!.albumnotSelected()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle is called before super.onCreateDialog so the dialog is built full-screen with
        // no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tries CreateNotificationActivity first and falls back to UpdateNotificationActivity on
        // ClassCastException; any other host throws from the fallback cast. Injection happens here
        // so the lateinit view models exist before intializeView uses them.
        try {
            (getActivity() as CreateNotificationActivity?)!!.albumsComponent.inject(this)
        } catch (e: ClassCastException) {
            (getActivity() as UpdateNotificationActivity?)!!.albumsComponent.inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding must exist before intializeView, because every handler and load reads it.
        binding = FragmentSelectAlbumBinding.inflate(inflater, container, false)
        val contentView: CardView = _binding.root
        intializeView()
        return contentView
    }

    private val _binding get() = binding!!
}
