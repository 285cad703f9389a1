/*
 * Shows a vertical, paged list of feed items that each carry a sound, and plays the sound of the
 * item the user has scrolled to with an ExoPlayer that is rebuilt for every new item.
 * initializeView requests audio focus and calls loadFeeds, which collects the view model's flow
 * into the adapter. The view model gets this fragment as its FeedsListener and calls back
 * firstloadSuccess, onSuccess, onFailure and the load-more events, which switch the shimmer, retry
 * button and progress views. The scroll listener picks which index plays and records it in
 * genera_position so the same item is not restarted, and a finished sound scrolls on to the next
 * item. onPause saves the play position and onResume rebuilds the player there, while a search
 * creates a new adapter and reloads the list with the query.
 */
package com.miverix.altarbell.ui.feed

import android.content.Context
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.feed.refresh.FeedRefreshListener
import com.miverix.altarbell.HomeActivity
import com.miverix.altarbell.R
import com.miverix.altarbell.adapter.FeedsAdapter
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.databinding.FragmentFeedBinding
import com.miverix.altarbell.listener.FeedsListener

import androidx.core.content.res.ResourcesCompat

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes as ExoAudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.miverix.altarbell.api.ServerAddress

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One object serves as list listener, search listener, player event listener and audio focus
 * listener, so all these callbacks read and write the same fields below.
 */
class FeedFragment : Fragment(), FeedsListener,
    SearchView.OnQueryTextListener, SearchView.OnCloseListener, Player.EventListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Set only in initializeView, when a request on Android O or later answers
     * AUDIOFOCUS_REQUEST_DELAYED.
     */
    var playbackDelayed = false
    /**
     * Written under focusLock in initializeView, and true only when the request answered
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    var playbackNowAuthorized: Boolean = false
    /**
     * Set by a submitted search; closing or collapsing the search reloads the feed only while it
     * is true.
     */
    private var hasSearched = false

    @Inject
    lateinit var feedViewModel: FeedViewModel

    /**
     * Milliseconds into the current sound, saved in onPause; onResume rebuilds the player only
     * when this is non-zero.
     */
    private var playbackPosition = 0L
    /**
     * Replaced by setImageHeight at setup, on each search and on each search collapse, so
     * loadFeeds must attach the current instance to the list.
     */
    lateinit var feedsAdapter: FeedsAdapter
    var linearLayoutManager: LinearLayoutManager? = null
    lateinit var binding: FragmentFeedBinding
    private val _binding get() = binding
    /**
     * Adapter index chosen by the scroll listener; showItemLoading uses it to show and clear the
     * item's loading state.
     */
    private var position = 0
    /**
     * Mute flag shared by playNow, checkVolume and focus loss; each new player starts at volume 0
     * or 1 from it.
     */
    private var volumeoff = false
    private var focusRequestPreOReo: ExoAudioAttributes? = null
    private var focusRequest: AudioFocusRequest? = null
    private lateinit var audioManager: AudioManager
    private val focusLock = Any()
    private lateinit var searchView: SearchView
    private var player: SimpleExoPlayer? = null
    /**
     * URL given to the last playNow call, reused by onResume and checkVolume to rebuild the
     * player.
     */
    private var currenturl:kotlin.String? =null
    var root:View? = null
    /**
     * Count from firstloadSuccess; the scroll listener compares the item count with it before
     * showing the loading indicator.
     */
    private var totalpages = 0
    /**
     * Index of the item whose sound was last started, or -1 when none; loadFeeds resets it so
     * index 0 of a new list can play.
     */
    var genera_position = -1
    /**
     * Collector of the current load, kept so the next loadFeeds can cancel it.
     */
    private var feedsJob: Job? = null


    /**
     * Stops the current sound, restarts collection for searchTerm and attaches feedsAdapter to the
     * list. Callers pass " " or "" when no query is active. The fragment passes itself so the view
     * model can report progress and results back through the FeedsListener methods.
     */
    fun loadFeeds(searchTerm: String) {
        player?.stop(false)
        genera_position = -1
        // The collector of the previous load stops, so only the current one fills the list.
        feedsJob?.cancel()
        feedsJob = lifecycleScope.launch {
             feedViewModel.loadFeeds(searchTerm, this@FeedFragment).collectLatest {
               feedsAdapter.submitData(it)
            }
        }
        // Needed because setImageHeight may have created a new adapter since initRecyclerAdapter
        // attached the old one.
        binding.feedslist.adapter = feedsAdapter
        feedsAdapter.notifyDataSetChanged()
        binding.swiperefreshlayout.isRefreshing = false
        // Allows typing in the search box again after initializeView blocked it with TYPE_NULL.
        searchView.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * Hides the list behind the shimmer placeholder; onSuccess or onFailure stops the shimmer
     * again.
     */
    private fun loadShimmer() {
        binding.shimmerViewContainer.startShimmer()
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.feedslist.visibility = View.GONE
    }


    /**
     * Creates a fresh player for every sound. On the first call player is null, so the !! in the
     * try block throws and nothing is released. soundUrl must be non-null, because
     * ServerAddress.of receives it through !!. The listener is added last, so this player's state
     * changes reach onPlayerStateChanged.
     */
    private fun playNow(soundUrl: String?, isRestartPlayback: Boolean) {
        try {
            player!!.release()
            player!!.stop(false)
        } catch (_: java.lang.Exception) {

        }
        player = SimpleExoPlayer.Builder(requireContext()).build()
        player!!.setHandleAudioBecomingNoisy(true)
        currenturl = soundUrl
        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name))
        )
        val extractorsFactory = DefaultExtractorsFactory()

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setDrmSessionManager(DrmSessionManager.DUMMY).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
            .setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(Uri.parse(ServerAddress.of(soundUrl!!)))
        player!!.prepare(mediaSource)
        // Shows the item's loading state and seeks to the position saved in onPause. STATE_READY
        // in onPlayerStateChanged clears it.
        if (isRestartPlayback) {
            feedsAdapter.showItemLoading(position, true)
            player?.seekTo(player!!.currentWindowIndex,playbackPosition)
        }
        player!!.setPlayWhenReady(true)
        player!!.setVolume(if (volumeoff) 0f else 1f)
        player?.addListener(this)
    }


    /**
     * onCreateView has already set binding, so initializeView can reach the toolbar and list
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initializeView()
    }

    private fun initializeView() {
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.display_regular)
        searchView = binding.toolbar.menu.findItem(R.id.search).actionView as SearchView
        setTypeFace(searchView, typeface)
        searchView.queryHint = "Search for anything"
        searchView.setIconifiedByDefault(true)
        searchView.setOnCloseListener(this)
        searchView.setOnQueryTextListener(this)
        // Kept hidden until firstloadSuccess shows it once the first page has arrived.
        binding.toolbar.menu.findItem(R.id.search).isVisible = false

        binding.toolbar.menu.findItem(R.id.search)
            .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // After a search, collapsing creates a new adapter and reloads the full feed.
            // refreshProgress is shown only while the list is visible, so onSuccess will start the
            // first item's sound.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                if (hasSearched) {
                    if (binding.feedslist.visibility == View.VISIBLE) {
                        binding.refreshProgress.visibility =
                            View.VISIBLE
                    }
                    setImageHeight()
                    loadFeeds(" ")
                }
                hasSearched = false
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }
        })

        // Must run before the request below, because it sets audioManager and focusRequest.
        initializeAudioFocus()
        // Android O and later send the built request, which accepts delayed gain; older levels use
        // the deprecated stream call with transient gain.
        val result: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest!!)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
        synchronized(focusLock) {
            playbackNowAuthorized = when (result) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> false
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> true
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                    playbackDelayed = true
                    false
                }
                else -> false
            }
        }

        // Blocks typing until loadFeeds sets a text input type.
        searchView.inputType = InputType.TYPE_NULL
        binding.swiperefreshlayout
            .setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.black)
        binding.swiperefreshlayout.setOnRefreshListener(FeedRefreshListener(this))
        // Retry hides itself and shows the shimmer only if the list never appeared, then reloads
        // the feed.
        binding.retry.setOnClickListener {
            binding.retry.visibility = View.GONE
            if (binding.feedslist.visibility == View.GONE){
                loadShimmer()
            }
            loadFeeds(" ")
        }
        // Shimmer first, then adapter and layout manager, then the load, so the list has an
        // adapter before any data arrives.
        loadShimmer()
        initRecyclerAdapter()
        loadFeeds(" ")
    }

    /**
     * Sets only one of focusRequest and focusRequestPreOReo, according to the API level; onResume
     * calls this again when the one for the running level is still null.
     */
    private fun initializeAudioFocus() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build()
        } else {
            // The older-level value is stored here, but the older request and abandon calls in
            // this class do not pass it.
            focusRequestPreOReo = Utils.getAudioAttributes()
        }
    }


    /**
     * Also the point where search first becomes available.
     */
    override fun firstloadSuccess(thisTotalpages: Int) {
        binding.toolbar.menu.findItem(R.id.search).isVisible = true
        totalpages = thisTotalpages
    }


    /**
     * Swaps the shimmer for the list. refreshProgress is visible only after a submitted search or
     * a search collapse, so only then does this hide it and play item 0. loadFeeds has reset
     * genera_position to -1, so playCurrentPositionMusic accepts index 0.
     */
    override fun onSuccess() {
        try {
            if (binding.shimmerViewContainer.isShimmerVisible) {
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
            }
            binding.loading.visibility = View.INVISIBLE
            binding.feedslist.visibility = View.VISIBLE
            if (binding.refreshProgress.visibility == View.VISIBLE) {
                binding.refreshProgress.visibility = View.GONE
                playCurrentPositionMusic("https://provider.example/storage/" + feedsAdapter.getSoundToPlay(0),0)
            }
            searchView.isEnabled = true
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The retry button and the toast appear only when the list was never shown, so a failed later
     * page leaves the items already shown in place.
     */
    override fun onFailure(message: String) {
        if (binding.shimmerViewContainer.isShimmerVisible) {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
        }
        if (binding.feedslist.visibility == View.GONE){
            binding.retry.visibility = View.VISIBLE
            Helper.showToast(requireContext(), "An error occurred, please try again or check your internet connection")
        }

        binding.refreshProgress.visibility = View.GONE
    }


    /**
     * setImageHeight runs first because feedsAdapter is lateinit and must exist before it is
     * assigned here. The scroll listener drives which sound plays.
     */
    private fun initRecyclerAdapter() {
        setImageHeight()
        binding.feedslist.apply {
            layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false).also {
                linearLayoutManager = it
            }
            adapter = feedsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    // Example: items 3 to 5 are on screen and item 4 is fully shown, so position
                    // starts as 5 and becomes 4.
                    position = linearLayoutManager!!.findLastVisibleItemPosition()
                    val centeredItem = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                    // When some item is fully visible, its index replaces the last visible position, so
                    // playback follows the fully shown item.
                    if (centeredItem != RecyclerView.NO_POSITION && position != centeredItem){
                        position = centeredItem
                    }
                    // playCurrentPositionMusic ignores the index already in genera_position, so
                    // small scrolls within one item do not restart its sound.
                    try {
                        playCurrentPositionMusic("https://provider.example/storage/" + feedsAdapter.getSoundToPlay(position),position)
                    } catch (e:Exception) {
                        // When looking up the sound fails for an item past the one last played,
                        // the list jumps 20 pixels into the next item, which the next scroll event
                        // then tries.
                        if (position > genera_position){
                            linearLayoutManager!!.scrollToPositionWithOffset(position+1,20)
                        }
                    }

                    // The loading indicator appears only when the last visible item is the last one and the count differs
                    // from totalpages. onLoadMorefinished hides it again.
                    if ((linearLayoutManager!!.findLastVisibleItemPosition() == linearLayoutManager!!.itemCount - 1)
                        && linearLayoutManager!!.itemCount != totalpages){
                        binding.loading.visibility = View.VISIBLE
                    }
                }
            })
        }
    }



    /**
     * Gives up audio focus, stops the player and saves its position for onResume.
     * onAudioFocusChange also calls this on permanent focus loss.
     */
    override fun onPause() {
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // With no player, the !! below throws and playbackPosition keeps its old value.
                audioManager.abandonAudioFocusRequest(focusRequest!!)
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(this)
            }
            player!!.stop(false)
            playbackPosition = player?.currentPosition!!
        } catch (_: Exception) {

        }
        super.onPause()
    }

    override fun onDestroy() {
        // The last player is released with the screen, and a feed shown again starts afresh
        // rather than resuming it.
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * Resumes only when a position was saved, a player exists and a URL was played; on first start
     * playbackPosition is 0, so this does nothing. It requests focus again, first creating the
     * request if it is missing. It then rebuilds the player with isRestartPlayback set, so playNow
     * seeks to playbackPosition.
     */
    override fun onResume() {
        super.onResume()
        if (playbackPosition != 0L && player != null && currenturl!!.isNotEmpty()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(focusRequest == null){
                    initializeAudioFocus()
                }
                audioManager.requestAudioFocus(focusRequest!!)
            }else{
                if(focusRequestPreOReo == null){
                    initializeAudioFocus()
                }
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
            playNow(currenturl,true)
        }
    }

    /**
     * Only permanent loss is handled: it mutes, tells the adapter, and runs onPause. Transient
     * loss and focus gain do nothing here.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                volumeoff = true
                feedsAdapter.notifyVolumechange(volumeoff)
                onPause()
            }
        }
    }

    /**
     * Like collapsing the search, but it reloads with "" and keeps the current adapter.
     */
    override fun onClose(): Boolean {
        if(hasSearched) {
            loadFeeds("")
        }
        hasSearched = false
        return true
    }


    /**
     * Injects feedViewModel before any view exists; the host must be a HomeActivity, or the cast
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).userComponent.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other method reads binding, so none of them may run before this.
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Starts a sound only for a new index other than -1. Example: genera_position is 2; a scroll
     * at 2 does nothing, while a scroll at 3 builds a new player and sets genera_position to 3.
     */
    private fun playCurrentPositionMusic(soundToPlay: String?, position:Int) {
        if (position != genera_position && position != -1) {
            playNow(soundToPlay, false)
            genera_position = position
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // Clears the loading state that playNow set on restart, or that the adapter set.
                feedsAdapter.showItemLoading(position,false)
            }
            // ended: move on to the next item
            Player.STATE_ENDED -> {
                try {
                    // The scroll raises onScrolled, which picks the new item and plays its sound.
                    linearLayoutManager!!.scrollToPositionWithOffset(genera_position+1,20)
                } catch (e:Exception) {
                }
            }
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onSeekProcessed() {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlayerError(error: ExoPlaybackException) {

    }

     /**
      * Returning false leaves SearchView's own submit handling in place.
      */
     override fun onQueryTextSubmit(query: String): Boolean {
        onSubmitQuery(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return true
    }

    /**
     * The progress view and the new adapter are set even for an empty query, but only a non-empty
     * query starts a load.
     */
    private fun onSubmitQuery(query: String) {
        hasSearched = true
        binding.refreshProgress.visibility = View.VISIBLE
        setImageHeight()
        if (query.isNotEmpty()) {
            loadFeeds(query)
        }
    }

    /**
     * Every call throws away the current adapter and its data until loadFeeds attaches the new one
     * and fills it. The display's heightPixels is passed as the adapter's third argument.
     */
    private fun setImageHeight() {
        val metrics = resources.displayMetrics
        val width = metrics.heightPixels
        feedsAdapter = FeedsAdapter(context, this, width)
    }
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    /**
     * The scroll listener can also show this indicator when the last item is reached.
     */
    override fun onLoadMoreStarted() {
        binding.loading.visibility = View.VISIBLE
    }
    override fun onLoadMorefinished() {
        binding.loading.visibility = View.GONE
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    @Deprecated("Deprecated in Java")
    override fun onTimelineChanged(timeline: Timeline, manifest: kotlin.Any?, reason: Int) {

    }


    /**
     * Finds the search box's text field by id and applies the font to it.
     */
    private fun setTypeFace(searchView: SearchView, mTypeface: Typeface?) {
        val searchEditText = searchView.findViewById<View>(R.id.search_src_text) as TextView
        searchEditText.typeface = mTypeface
    }

    /**
     * Toggles mute on the current player, which must be non-null. Unmuting sets volume 0.6, while
     * new players from playNow start at 1.
     */
    fun checkVolume(){
        if (!volumeoff) {
            volumeoff = true
            player!!.setVolume(0f)
        } else {
            volumeoff = false
            player!!.setVolume(0.6f)
            // When playWhenReady is false and a URL was played, onResume rebuilds the player at the saved
            // position.
            if (!player!!.playWhenReady && currenturl != null) {
                onResume()
            }
        }
        feedsAdapter.notifyVolumechange(volumeoff)
    }
    companion object {
        /**
         * Smoothly scrolls back to item 0; initRecyclerAdapter must have set linearLayoutManager
         * first.
         */
        @JvmStatic
        fun scrollUp(feedFragment: FeedFragment) {
            feedFragment.linearLayoutManager!!.smoothScrollToPosition(feedFragment.binding.feedslist, null, 0)
        }
    }
}
