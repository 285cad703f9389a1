/*
 * Shows the screen for a ringing alarm: it wakes the device, appears over the lock screen and
 * fills its views from today's stored alarm and the stored notification named by the uuid in the
 * launching intent. While the activity is started it stays bound to MediaPlayerService, and once
 * the connection arrives the service's player is attached to the player view. The user can
 * dismiss, which stops the service and closes the task. The user can also snooze, which schedules
 * a broadcast to MyBroadcastReceiver carrying the same extras. onCreate must build the binding and
 * view models before initializeView runs, and onStart binds only after that.
 */
package com.miverix.altarbell.alarmpackage

import android.app.Activity
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProvider

import com.miverix.altarbell.BaseActivity
import com.miverix.altarbell.MediaPlayerService
import com.miverix.altarbell.R
import com.miverix.altarbell.common.Common
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.databinding.ActivityShowAlarmBinding
import com.miverix.altarbell.factory.LocalAlarmFactory
import com.miverix.altarbell.factory.LocalNotificationFactory
import com.miverix.altarbell.listener.PlayerListener
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel

import com.google.android.exoplayer2.SimpleExoPlayer
import com.squareup.picasso.Picasso

import kotlinx.coroutines.runBlocking

import java.io.File
import java.util.Date
import java.util.EventListener
import java.util.Locale

/**
 * PlayerListener lets outside callers move playback through position, which acts on whatever
 * player the bound service handed over.
 */
class ShowAlarmActivity : BaseActivity(), EventListener, PlayerListener {
    private lateinit var localAlarmViewModel: LocalAlarmViewModel
    private lateinit var localNotificationViewModel: LocalNotificationViewModel
    /**
     * Stays null until the service connects, so position does nothing before then.
     */
    private var simpleExoplayer: SimpleExoPlayer? = null
    private lateinit var binding: ActivityShowAlarmBinding
    /**
     * id, title, description, snoozetime and notificationuuid come from the launching intent and
     * are passed on unchanged when snoozing.
     */
    var id = 0
    var description: String? = null
    var snoozetime = 0
    var title: String? = null
    var notificationuuid: String? = null
    /**
     * audiourl and imageurl are filled by initializeView, and are empty strings when no alarm was
     * found for today.
     */
    var audiourl: String? = null
    var imageurl: String? = null
    var pendingIntent: PendingIntent? = null
    var alarmIntent: Intent? = null
    var alarmManager: AlarmManager? = null
    var whatsapp: ImageView? = null
    var twitter: ImageView? = null
    var alarm: LocalAlarm? = null
    var localNotification: LocalNotification? = null
    // Bound service state, used to unbind the service in onStop
    var mService: MediaPlayerService? = null
    var mBound = false

    /**
     * Defines the callbacks for service binding, passed to bindService()
     */
    private val mConnection: ServiceConnection = object: ServiceConnection{
        // The cast only holds when the service's binder is its own LocalBinder, as it is for a
        // bind within the same process.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // We've bound to MediaPlayerService, cast the IBinder and get the MediaPlayerService instance
            val binder = service as MediaPlayerService.LocalBinder
            mService = binder.getService()
            mBound = true
            // Runs after mService is set, because preparePlayer reads it with !! and throws if it
            // is null.
            preparePlayer()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mBound = false
        }
    }

    /**
     * Needs binding, both view models, id and notificationuuid set first; onCreate does this
     * before calling it.
     */
    private fun initializeView(){
        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Sets the alarm stream to index 10; flag 0 shows no volume UI.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 10, 0) // Raise the alarm stream volume
        NotificationUtils.clearNotifications(this@ShowAlarmActivity, id)
        binding.attachmentShare.setOnClickListener { shareNews() }

        // Load the alarm and notification before filling in the views
        runBlocking {

            // Today's formatted date and the uuid together pick the alarm, so an alarm stored for
            // another day is not shown.
            val todayDate= Utils.DateFormatyearmonthandday(Date())
            alarm = localAlarmViewModel.getAlarmforToday(todayDate, notificationuuid)

            // On a null uuid, toString yields the text "null", and that text is what gets looked
            // up.
            val uuid = notificationuuid.toString()
            localNotification = localNotificationViewModel.getNotificationWiththisId(uuid)

        }

        // Only alarm picks the branch; the notification title and time are filled in both cases
        // and stay empty when localNotification is null.
        if (alarm != null){
            binding.notificationtitle.text = localNotification?.title
            binding.notificationtime.text = localNotification?.time?.let { Helper.getformattedTimeForAlarm(it.lowercase(Locale.getDefault()),this) }
            binding.providername.text = alarm!!.userName
            binding.albumtitle.text = alarm!!.soundTitle
            binding.content.text = alarm!!.soundDescription

            audiourl = alarm!!.linkToSound
            imageurl = alarm!!.linkToAlbumImage
        }
        else{
            // The stored notification can be gone, or the uuid missing; its texts stay empty then.
            binding.notificationtitle.text = localNotification?.title
            binding.notificationtime.text = localNotification?.time?.let { Helper.getformattedTimeForAlarm(it.lowercase(Locale.getDefault()),this) }
            binding.providername.text = ""
            binding.albumtitle.text = ""
            binding.content.text = ""
            audiourl = ""
            imageurl = ""
        }

        binding.closebutton.setOnClickListener { dismiss(it) }
        binding.snoozebutton.setOnClickListener { snooze(it) }
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels
        // The album image takes 35% of the screen height, e.g. 2000 px gives 700 px.
        val desiredHeight: Int = (height * 0.35).toInt()
        binding.albumimage.layoutParams.height = desiredHeight
        binding.albumimage.requestLayout()

        if (alarm != null) {
            // Images are read from local files under Common.DIRECTORY, named after the stored link
            // with ".jpg" added; the placeholder shows while loading or if the file can't be
            // loaded.
            val alarmedprofile = "${Common.DIRECTORY}/${alarm!!.linkToProviderImage}.jpg"
            val profileimage = File(alarmedprofile)
            val thumbnailImage = "${Common.DIRECTORY}/$imageurl.jpg"
            val thumbnailfile = File(thumbnailImage)
            Picasso.get().load(profileimage).placeholder(R.drawable.image_placeholder).into(binding.providerprofileimage, null)
            Picasso.get().load(thumbnailfile).placeholder(R.drawable.image_placeholder).into(binding.albumimage, null)

        }
        else{
            binding.albumimage.setImageResource(R.mipmap.ic_launcher)
            binding.providerprofileimage.setImageResource(R.mipmap.ic_launcher)
        }

    }

    /**
     * The service owns the player; the activity only attaches it to the view and shows the
     * controls.
     */
    private fun preparePlayer() {
        simpleExoplayer = mService!!.getPlayer()
        binding.playerView.setPlayer(simpleExoplayer)
        binding.playerView.requestFocus()
        binding.playerView.showController()
    }

    /**
     * Builds a plain-text share of the alarm's sound link and opens the system chooser; any
     * exception becomes a toast.
     */
    private fun shareNews() {
        try {
            val intent = Intent() // Create a new Intent.
            intent.action = Intent.ACTION_SEND // Set the action of the intent.
            // The calling package is set under both the androidx key and the older support-library
            // key.
            intent.putExtra(
                ShareCompat.EXTRA_CALLING_PACKAGE,
                this.packageName
            )
            intent.putExtra(
                "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                this.packageName
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            // Unwraps ContextWrapper layers until an Activity is found; since this is already an
            // Activity, the loop stops on its first pass.
            var context: Context = this
            var activity: Activity? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            if (activity != null) {
                val activityComponent = activity.componentName
                intent.putExtra(ShareCompat.EXTRA_CALLING_ACTIVITY, activityComponent)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", activityComponent)
            }

            // Set the MIME type
            intent.type = "text/plain"
            // When alarm is null the !! throws, and the catch turns that into the "Unable to
            // share" toast.
            val shareThis =  "Share ${alarm!!.soundTitle}"

            val shareBody = "https://sounds.example/sounds/${alarm!!.soundId}"

            // Add the text to share
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            intent.action = Intent.ACTION_SEND // Set the action to send
            // Removing any stream, clip data and read-URI grant leaves only the text extra in the
            // share.
            intent.removeExtra(Intent.EXTRA_STREAM)
            intent.clipData = null;
            intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
            // Start the specified activity
            startActivity(Intent.createChooser(intent, shareThis))
        } catch (e: Exception) {
            Helper.showToast(this,"Unable to share default content")
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        // API 27 and up use the activity's own lock-screen methods, and older releases use window
        // flags; both run before super.onCreate so the window is set up before the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            // For dismissing keyguard
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)

        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        super.onCreate(savedInstanceState)
        binding = ActivityShowAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val alarmDao = LocalAlarmsDatabase.getInstance(application).alarmsDao()
        val notificationDao = LocalNotificationDatabase.getInstance(application).notificationDAO()
        val alarmRepository = LocalAlarmRepository(alarmDao)
        val notificationRepository = LocalNotificationRepository(notificationDao)
        // Each view model is built by a factory wrapping a repository over its own database's DAO.
        localAlarmViewModel = ViewModelProvider(this, LocalAlarmFactory(alarmRepository))[LocalAlarmViewModel::class.java]
        localNotificationViewModel = ViewModelProvider(this, LocalNotificationFactory(notificationRepository))[LocalNotificationViewModel::class.java]

        if (intent != null) {
            description = intent.getStringExtra("description")
            title = intent.getStringExtra("title")
            // A missing snoozetime defaults to 3 minutes and a missing notificationid defaults to
            // 100.
            snoozetime = intent.getIntExtra(
                "snoozetime",
                3
            )
            id = intent.getIntExtra("notificationid", 100)
            notificationuuid = intent.getStringExtra("notification_uuid")
        }
        initializeView()
    }

    /**
     * Seeks within the current window, so the playlist item stays the same.
     */
    override fun position(position: Long) {
        simpleExoplayer?.let { it.seekTo(it.currentWindowIndex, position) }
    }


    /**
     * Clears the notification with the same id that initializeView cleared, stops the player
     * service, and removes the task from recents.
     */
    fun dismiss(view: View?) {

        NotificationUtils.clearNotifications(this@ShowAlarmActivity, id)
        stopService(Intent(this@ShowAlarmActivity, MediaPlayerService::class.java))
        Toast.makeText(
            applicationContext,
            "Dismissed",
            Toast.LENGTH_SHORT
        )
            .show()
        finishAndRemoveTask()
    }
    override fun onStart() {
        super.onStart()
        // Bind to MediaPlayerService
        val intent = Intent(this, MediaPlayerService::class.java)
        // BIND_AUTO_CREATE starts MediaPlayerService if it is not running. onServiceConnected then
        // calls preparePlayer, which relies on binding having been set in onCreate.
        // mBound is set at once, so onStop unbinds even before the connection callback arrives.
        mBound = bindService(intent, mConnection, BIND_AUTO_CREATE)
    }

    /**
     * Unbinds only when bindService reported success and no unbind has happened yet; resetting
     * mBound keeps a second onStop from unbinding twice.
     */
    override fun onStop() {
        super.onStop()
        // Unbind from the service
        if (mBound) {
            unbindService(mConnection)
            mBound = false
        }
    }

    /**
     * Schedules a repeat of this alarm and then closes the screen the same way dismiss does.
     */
    fun snooze(view: View?) {
        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        alarmIntent = Intent(
            this@ShowAlarmActivity,
            MyBroadcastReceiver::class.java
        )
        // The receiver is addressed by class, and the action string travels with the intent.
        alarmIntent!!.action = "com.altarbell"

        alarmIntent!!.putExtra("notificationid", id)
        alarmIntent!!.putExtra("title", title)
        alarmIntent!!.putExtra("description", description)
        alarmIntent!!.putExtra("snoozetime", snoozetime)
        alarmIntent!!.putExtra("imageurl", imageurl)
        alarmIntent!!.putExtra("audiourl", audiourl)
        alarmIntent!!.putExtra("notification_uuid", notificationuuid)
        // snoozed = 1 marks this broadcast as a repeat of an alarm that already rang.
        alarmIntent!!.putExtra("snoozed", 1)


        // Math.random() is in [0, 1), so the code falls in 10..9999999; each snooze almost always
        // gets its own PendingIntent, and FLAG_UPDATE_CURRENT only replaces extras when two codes
        // match.
        val requestCode = (Math.random() * 9999990).toInt()+10
        pendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode,
            alarmIntent!!,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // AlarmTasks.setSnooze receives the delay in minutes, the notification id, the alarm
        // manager and the PendingIntent built above.
        AlarmTasks.setSnooze(
            snoozetime,
            this,
            id,
            alarmManager,
            pendingIntent
        )

        //Stop the ringtone on which alarm was ringing
        try {
            // Exceptions from stopping the service are ignored, so the toast and finish still run.
            stopService(
                Intent(
                    this@ShowAlarmActivity
                    ,
                    MediaPlayerService::class.java
                )
            )
        }
        catch (e: Exception) {
        }
        Toast.makeText(
            applicationContext,"Snoozed for $snoozetime minutes", Toast.LENGTH_SHORT
        )
            .show()
        finishAndRemoveTask()
    }
}
