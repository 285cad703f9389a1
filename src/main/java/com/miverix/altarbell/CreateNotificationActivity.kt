/*
 * Lets the user set up an alarm notification by choosing a name, an album, a time and weekdays,
 * then submitting. The create button runs validate, locks the window with disableViews and sends a
 * NotificationRequest built from the screen through notificationViewModel. On success, the
 * server's uuid keys a LocalNotification row. scheduleAlarm then sets one system alarm per
 * selected weekday, stores their ids and day names on that row, queues background work and
 * finishes with result code 24. The states array is the shared record of which weekdays are on,
 * and both time parsers read the displayed 12-hour text by fixed character positions.
 */
package com.miverix.altarbell

import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.databinding.ActivityCreateNotificationBinding
import com.miverix.altarbell.di.AlbumsComponent
import com.miverix.altarbell.di.UserComponent
import com.miverix.altarbell.factory.LocalAlarmFactory
import com.miverix.altarbell.factory.LocalNotificationFactory
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.SelectAlbumListener
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.model.albums.Albums
import com.miverix.altarbell.model.notifications.CreateNotificationResponse
import com.miverix.altarbell.model.notifications.NotificationRequest
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import com.miverix.altarbell.ui.notification.NotificationViewModel
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.Locale

class CreateNotificationActivity : BaseActivity(), SelectAlbumListener {
    /**
     * Selected day names in Sunday-to-Saturday order; validate clears and refills it on every
     * submit, so repeated taps never stack duplicates, and it is sent as the request's days.
     */
    var daylist = ArrayList<String>()
    private var selectalbumDialog: SelectAlbumFragment? = null

    /**
     * Set only by albumSelected; getNotificationRequestModel dereferences it with !!, which is
     * reached only after validate has seen the album label that albumSelected writes at the same
     * time.
     */
    private var selectedAlbum: Albums? = null
    /**
     * Overwritten for each selected day in scheduleAlarm, so after the loop it holds only the last
     * day's intent.
     */
    private var pendingIntent: PendingIntent? = null
    lateinit var userComponent: UserComponent
    lateinit var albumsComponent: AlbumsComponent
    lateinit var notificationViewModel: NotificationViewModel
    /**
     * Index matches Calendar.DAY_OF_WEEK minus one (0 is Sunday). An entry holding its day name
     * means selected, and an empty string means not selected; every day starts selected.
     */
    var states = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    private var alarmId: Int? = null
    private lateinit var localAlarmViewModel: LocalAlarmViewModel
    private lateinit var localNotificationViewModel: LocalNotificationViewModel
    var notificationUUID: String? = null
    var notificationResponse: String? = null
    private lateinit var binding: ActivityCreateNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the superclass's
        // creation logic executes.
        userComponent = (application as AltarBellApplication).appComponent.userComponent().create()
        userComponent.inject(this)
        albumsComponent = (application as AltarBellApplication).appComponent.albumsComponent().create()
        albumsComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val alarmDAO = LocalAlarmsDatabase.getInstance(application).alarmsDao()
        val notificationDAO = LocalNotificationDatabase.getInstance(application).notificationDAO()
        val alarmRepository = LocalAlarmRepository(alarmDAO)
        val localNotificationRepository = LocalNotificationRepository(notificationDAO)
        // Both view models come from ViewModelProvider with custom factories that pass in the
        // Room-backed repositories, so they are scoped to this activity and survive configuration
        // changes.
        localAlarmViewModel = ViewModelProvider(this, LocalAlarmFactory(alarmRepository))[LocalAlarmViewModel::class.java]
        localNotificationViewModel = ViewModelProvider(this, LocalNotificationFactory(localNotificationRepository))[LocalNotificationViewModel::class.java]

        initializeView()
    }

    private fun addToNotifications() {
        // The request is sent only after validate passed and disableViews locked the screen; both
        // callbacks call enableViews first so the window becomes touchable again on either
        // outcome.
        notificationViewModel.createUserNotification(getNotificationRequestModel(), object : SimpleDbOnCompleteListener<CreateNotificationResponse>() {
            override fun onFailure(message: String?) {
                enableViews()
                showVisibbleError(message)
            }

            override fun onSuccessful(response: CreateNotificationResponse) {
                enableViews()
                // The server-assigned uuid becomes the local row's key and is used later by
                // scheduleAlarm for the pending intents and database updates.
                notificationUUID = response.data.uuid
                notificationResponse = response.message
                // Spaces are stripped, so "07:05 pm" is stored as "07:05pm".
                val notificationTime = binding.notificationTime.text.toString().replace(" ", "")
                // The request is rebuilt from the current screen to fill the local row, so it
                // repeats the same time conversion and album lookup as the sent request.
                val notification = getNotificationRequestModel()
                // runBlocking waits for the insert to finish, so the row exists before
                // scheduleAlarm writes the alarm ids and days onto it.
                runBlocking {
                    localNotificationViewModel.insert(LocalNotification(notificationUUID!!, notification.album_id!!, notification.active, notification.is_repeat, notificationTime, "", "", notification.name!!))
                }
                scheduleAlarm()
            }
        })
    }

    private fun disableViews() {
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the request is in flight;
        // enableViews clears it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.progreslayout.progresslayout.visibility = View.VISIBLE
        binding.progreslayout.progressbar.progress = 0
        binding.progreslayout.process.text = getString(R.string.setting_message)
    }

    private fun enableViews() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progreslayout.progresslayout.visibility = View.GONE
        binding.progreslayout.progressbar.progress = 0
    }

    /**
     * Converts the displayed 12-hour text into a 24-hour "HH:mm:ss" string. The text must start
     * with a two-digit hour and a colon, because minutes are taken by position.
     */
    private fun getNotificationRequestModel(): NotificationRequest {
        val request = NotificationRequest()
        request.active = 1
        if (binding.checkrepeat.isChecked) {
            request.is_repeat = 1
        } else {
            request.is_repeat = 0
        }
        request.snooze_time = 5
        request.name = binding.notificationname.text.toString()
        request.album_id = selectedAlbum!!.uuid
        var displayValue = binding.notificationTime.text.toString().lowercase(Locale.getDefault())
        if (displayValue.contains("am")) {
            Log.d("HERE", "AAAAAAMMMMM")
            // 12 am becomes hour 00, so "12:30 am" gives "00:30:00", while "07:05 am" keeps its
            // first five characters and gives "07:05:00".
            displayValue = if (displayValue.split(":")[0].toInt() == 12) {
                "00:" + displayValue.substring(3, 5) + ":00"
            } else {
                displayValue.substring(0, 5) + ":00"
            }
        } else {
            Log.d("HERE", "PPPPPPMMMMM")
            // 12 pm stays 12 and other pm hours gain 12. For example, "07:05 pm" gives 19 plus
            // ":05" plus ":00", which is "19:05:00", and "12:15 pm" gives "12:15:00".
            val hour = if (displayValue.split(":")[0].toInt() == 12) {
                displayValue.split(":")[0].toInt()
            } else {
                displayValue.split(":")[0].toInt() + 12
            }
            displayValue = hour.toString() + displayValue.substring(2, 5) + ":00"
        }
        request.time = displayValue

        request.user_id = AccountUtils.getUserId(applicationContext)
        request.days = daylist
        return request
    }

    private fun initializeView() {
        // Each weekday button toggles its states slot: filling it shows the purple selected look,
        // and emptying it shows the white look. The seven listeners differ only in index and day
        // name.
        binding.sunday.setOnClickListener {
            if (states[0].isEmpty()) {
                binding.sunday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.sunday.setTextColor(resources.getColor(R.color.colorwhite))
                states[0] = "Sunday"
            } else {
                binding.sunday.setBackgroundResource(R.drawable.circle_background_white)
                binding.sunday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[0] = ""
            }
        }
        binding.monday.setOnClickListener {
            if (states[1].isEmpty()) {
                binding.monday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.monday.setTextColor(resources.getColor(R.color.colorwhite))
                states[1] = "Monday"
            } else {
                binding.monday.setBackgroundResource(R.drawable.circle_background_white)
                binding.monday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[1] = ""
            }
        }
        binding.tuesday.setOnClickListener {
            if (states[2].isEmpty()) {
                binding.tuesday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.tuesday.setTextColor(resources.getColor(R.color.colorwhite))
                states[2] = "Tuesday"
            } else {
                binding.tuesday.setBackgroundResource(R.drawable.circle_background_white)
                binding.tuesday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[2] = ""
            }
        }
        binding.wednesday.setOnClickListener {
            if (states[3].isEmpty()) {
                binding.wednesday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.wednesday.setTextColor(resources.getColor(R.color.colorwhite))
                states[3] = "Wednesday"
            } else {
                binding.wednesday.setBackgroundResource(R.drawable.circle_background_white)
                binding.wednesday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[3] = ""
            }
        }
        binding.thursday.setOnClickListener {
            if (states[4].isEmpty()) {
                binding.thursday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.thursday.setTextColor(resources.getColor(R.color.colorwhite))
                states[4] = "Thursday"
            } else {
                binding.thursday.setBackgroundResource(R.drawable.circle_background_white)
                binding.thursday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[4] = ""
            }
        }
        binding.friday.setOnClickListener {
            if (states[5].isEmpty()) {
                binding.friday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.friday.setTextColor(resources.getColor(R.color.colorwhite))
                states[5] = "Friday"
            } else {
                binding.friday.setBackgroundResource(R.drawable.circle_background_white)
                binding.friday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[5] = ""
            }
        }
        binding.saturday.setOnClickListener {
            if (states[6].isEmpty()) {
                binding.saturday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.saturday.setTextColor(resources.getColor(R.color.colorwhite))
                states[6] = "Saturday"
            } else {
                binding.saturday.setBackgroundResource(R.drawable.circle_background_white)
                binding.saturday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[6] = ""
            }
        }

        binding.notificationTime.setOnClickListener { showTimeDialog() }

        // Nothing is locked or sent unless validate passes; the keyboard is hidden before the
        // progress overlay is shown.
        binding.createnotification.setOnClickListener { view ->
            if (validate()) {
                Helper.hideSoftKeyboard(view)
                disableViews()
                addToNotifications()
            }
        }
        // The dialog reports back through albumSelected or albumnotSelected, which this activity
        // implements.
        binding.selectnotification.setOnClickListener {
            selectalbumDialog = SelectAlbumFragment()
            selectalbumDialog!!.show(supportFragmentManager.beginTransaction(), "Select Albums")
        }
        binding.toolbar.setNavigationOnClickListener {
            // Leaving uses the same result code 24 as success, but with no data, so only a
            // successful create carries the "message" extra.
            setResult(24, null)
            finish()
        }
    }

    /**
     * Sets one alarm per selected weekday at the chosen time, records their ids and days on the
     * local row, and then closes the screen.
     */
    private fun scheduleAlarm() {
        var ids = ""
        var days = ""
        //now set alarm here
        val notificationTime = binding.notificationTime.text.toString().replace(" ", "").lowercase(Locale.getDefault())
        for (a in 0..6) {
            val i = a + 1
            val c = Calendar.getInstance()
            if (states[a].isNotEmpty()) {
                // Setting DAY_OF_WEEK to a+1 moves today's calendar to that weekday within the
                // current week, since Calendar.SUNDAY is 1 and states starts at Sunday.
                c[Calendar.DAY_OF_WEEK] = i
                days += states[a] + " "
                if (notificationTime.contains("pm")) {
                    val time = notificationTime.substring(0, 2)
                    // The first two characters are the hour. pm adds 12 except at 12, and am maps
                    // 12 to 0, so "07:05pm" gives 19 and "12:40am" gives 0.
                    if (time.toInt() != 12) {
                        c[Calendar.HOUR_OF_DAY] = notificationTime.split(":")[0].trim { it <= ' ' }.toInt() + 12
                    } else {
                        c[Calendar.HOUR_OF_DAY] = notificationTime.split(":")[0].trim { it <= ' ' }.toInt()
                    }
                } else {
                    val time = notificationTime.substring(0, 2)
                    if (time.toInt() == 12) {
                        c[Calendar.HOUR_OF_DAY] = 0
                    } else {
                        c[Calendar.HOUR_OF_DAY] = notificationTime.split(":")[0].trim { it <= ' ' }.toInt()
                    }
                }
                val minutes = notificationTime.substring(3, 5)
                c[Calendar.MINUTE] = minutes.toInt()
                c[Calendar.SECOND] = 0
                c[Calendar.MILLISECOND] = 0
                // Seconds and milliseconds are zeroed on both calendars, so an alarm set for the
                // current minute is not treated as past.
                val cNow = Calendar.getInstance()
                cNow[Calendar.SECOND] = 0
                cNow[Calendar.MILLISECOND] = 0
                // If the chosen weekday and time are already past this week, the alarm moves seven
                // days ahead. For example, a Monday 09:00 alarm created on Wednesday lands on next
                // Monday.
                if (c.before(cNow)) {
                    // Moving to next week
                    c.add(Calendar.DATE, 7)
                }
                // A random request code is drawn for each day, shifted by the current millisecond
                // and the day index. The values can range from about -995 up to 999999.
                alarmId = ((Math.random() * 999990).toInt() + 10 - Calendar.getInstance()[Calendar.MILLISECOND] - a)
                pendingIntent = Helper.getPendingIntent(this@CreateNotificationActivity, notificationUUID.toString(), alarmId!!)
                Helper.setAlarm(this@CreateNotificationActivity, pendingIntent!!, c, binding.checkrepeat.isChecked)
                Log.d("CALLENDAR: ", c[Calendar.DAY_OF_MONTH].toString() + "-" + c[Calendar.HOUR_OF_DAY] + "-" + c[Calendar.MINUTE])
                // ids and days build space-separated lists with a trailing space, such as "4312
                // 88710 " and "Monday Friday ", in the same day order.
                ids += "$alarmId "
            }
        }

        // runBlocking makes both row updates finish before the background work is queued and the
        // activity finishes.
        runBlocking {
            localNotificationViewModel.updateNotificationAlarmIds(ids, notificationUUID!!)
            localNotificationViewModel.updateNotificationAlarmDays(days, notificationUUID!!)
        }
        Helper.scheduleUpdateWork(notificationUUID.toString(), this)
        Helper.scheduleDeleteWork(this)
        val intent = Intent()
        // The server's message is returned to the caller under "message".
        intent.putExtra("message", this@CreateNotificationActivity.notificationResponse)
        setResult(24, intent)

        finish()
    }

    private fun showTimeDialog() {
        // The picker opens at 07:00 in 12-hour mode. The picked hour and minute are applied to
        // today's calendar and shown through Utils.DateFormattoAmandPm, lowercased, which is the
        // text both time parsers later read.
        val timePickerDialog = TimePickerDialog(this, R.style.DialogTheme, { _, hourOfDay, minute ->
            val c = Calendar.getInstance()
            c[Calendar.MINUTE] = minute
            c[Calendar.HOUR_OF_DAY] = hourOfDay
            binding.notificationTime.text = Utils.DateFormattoAmandPm(c.time).toString().lowercase(Locale.getDefault())
        }, 7, 0, false)
        timePickerDialog.show()
    }

    /**
     * Checks, in order, for a name, a chosen album label and at least one weekday, and stops at
     * the first failure with an error or toast. As a side effect, it rebuilds daylist from states.
     */
    private fun validate(): Boolean {
        if (binding.notificationname.getText().toString().isEmpty()) {
            Helper.showError(binding.notificationname)
            return false
        }
        if (binding.selectednotification.getText().toString().isEmpty()) {
            Helper.showToast(applicationContext, "Please select a notification sound")
            return false
        }
        daylist.clear()
        var isdaySelected = false
        for (item in states) {
            if (item.isNotEmpty()) {
                isdaySelected = true
                daylist.add(item)
            }
        }
        if (!isdaySelected) {
            Helper.showToast(applicationContext, "Please select day(s) for Alarm")
        }
        return isdaySelected
    }

    override fun albumSelected(album: Albums?) {
        // The album is dereferenced with !!, so a null selection throws here. This label is what
        // validate checks to confirm that an album was chosen.
        binding.selectednotification.text = "${album!!.provider.first_name} ${album.provider.last_name} - ${album.title}"
        selectedAlbum = album
    }

    override fun albumnotSelected() {

    }

    /**
     * Finishes with result code 24 and no data, the same as the toolbar's back arrow.
     */
    override fun onBackPressed() {
        setResult(24, null)
        finish()
    }
}
