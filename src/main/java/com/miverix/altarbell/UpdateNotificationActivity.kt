/*
 * Lets the user edit an existing notification alarm: a Notification saved as JSON in shared
 * preferences is loaded, its name, album, time and weekdays are shown, and the user can toggle
 * days, pick a new time and choose another album. When the update button is pressed, the form is
 * validated and turned into a NotificationRequest, which is sent through notificationViewModel. On
 * success, the local notification record is replaced and one alarm is scheduled for each selected
 * weekday. The states array holds the shared day selection that checkdays, the click toggles,
 * validate and scheduleAlarm all read or write. The displayed time text feeds both the request
 * time and the alarm hour. After scheduling, the new alarm ids and days are saved locally,
 * background work is queued and the activity finishes with result code 24.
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

import com.google.gson.Gson
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Common
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.databinding.ActivityUpdateNotificationBinding
import com.miverix.altarbell.di.AlbumsComponent
import com.miverix.altarbell.di.UserComponent
import com.miverix.altarbell.factory.LocalAlarmFactory
import com.miverix.altarbell.factory.LocalNotificationFactory
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.SelectAlbumListener
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.model.Notification
import com.miverix.altarbell.model.albums.Albums
import com.miverix.altarbell.model.notifications.NotificationRequest
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import com.miverix.altarbell.responses.DefaultResponse
import com.miverix.altarbell.ui.notification.NotificationViewModel
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel

import kotlinx.coroutines.runBlocking

import java.util.Calendar
import java.util.Locale

/**
 * Implements SelectAlbumListener: albumSelected replaces the album label and selectedalbum, and
 * albumnotSelected leaves both unchanged.
 */
class UpdateNotificationActivity : BaseActivity(), SelectAlbumListener {

    /**
     * Set once in initializeView and then dereferenced with !! everywhere; its uuid keys the
     * remote update, the local record, each pending intent and the scheduled work.
     */
    var notification : Notification? = null

    lateinit var notificationViewModel: NotificationViewModel
    lateinit var localNotificationViewModel: LocalNotificationViewModel
    private lateinit var localAlarmViewModel: LocalAlarmViewModel

    private lateinit var binding: ActivityUpdateNotificationBinding

    /**
     * Overwritten for every selected day in scheduleAlarm, so after the loop it holds only the
     * last day's intent.
     */
    private var pendingIntent: PendingIntent? = null
    /**
     * Like pendingIntent, this keeps only the id of the last alarm scheduled; every id is also
     * collected into the alarmids string.
     */
    private var alarmId: Int? = null

    /**
     * Seeded from notification.album and replaced by albumSelected; if it is null, the request
     * falls back to notification.album_id.
     */
    var selectedalbum: Albums? = null
    private  var selectalbumDialog: SelectAlbumFragment? = null

    /**
     * Seven slots, Sunday at 0 through Saturday at 6, matching Calendar.DAY_OF_WEEK minus one; an
     * empty string means unselected and the day name means selected.
     */
    var states = arrayOf("", "", "", "", "", "", "")
    /**
     * Rebuilt from states on every validate call and sent as the request's days, so it is only
     * current right after a successful validate.
     */
    var daylist = ArrayList<String>()


    lateinit var userComponent: UserComponent
    lateinit var albumsComponent: AlbumsComponent
    /**
     * Server message from a successful update; it is returned to the caller as the "message" extra
     * when scheduleAlarm finishes.
     */
    private var notificationResponse: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        // Both components inject before super.onCreate, so injected members are set before any
        // base-class or restored-fragment code runs.
        userComponent = (application as AltarBellApplication).appComponent.userComponent().create()
        userComponent.inject(this)

        albumsComponent = (application as AltarBellApplication).appComponent.albumsComponent().create()
        albumsComponent.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityUpdateNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The local alarm and notification view models are built by hand from their DAOs,
        // repositories and factories, and are scoped to this activity by ViewModelProvider.
        var dao = LocalAlarmsDatabase.getInstance(application).alarmsDao()
        var notificationDao = LocalNotificationDatabase.getInstance(application).notificationDAO()
        var localAlarmRepository = LocalAlarmRepository(dao)
        var notificationRepository = LocalNotificationRepository(notificationDao)
        var factory = LocalAlarmFactory(localAlarmRepository)
        var notificationFactory = LocalNotificationFactory(notificationRepository)

        localAlarmViewModel = ViewModelProvider(
            this,
            factory
        ).get(
            LocalAlarmViewModel::class.java
        )

        localNotificationViewModel = ViewModelProvider(
            this,
            notificationFactory
        ).get(
            LocalNotificationViewModel::class.java
        )


        // Runs last because it uses binding and localNotificationViewModel-dependent flows, and it
        // loads notification, which checkdays and the labels need.
        initializeView()
    }


    /**
     * Marks the saved days as selected in both the UI and states, so validate counts them even if
     * the user never taps them; names are matched ignoring case.
     */
    private fun checkdays() {
        try {
            for (i in notification!!.days) {
                if (i.equals("Sunday", true)) {
                    binding.sunday.setBackgroundResource(R.drawable.circle_background_purple)
                    binding.sunday.setTextColor(resources.getColor(R.color.colorwhite))
                    states[0] = "Sunday"
                }
                if (i.equals("Monday", true)) {
                    binding.monday.setBackgroundResource(R.drawable.circle_background_purple)
                    binding.monday.setTextColor(resources.getColor(R.color.colorwhite))
                    states[1] = "Monday"
                }
                if (i.equals("Tuesday", true)) {
                    binding.tuesday.setBackgroundResource(R.drawable.circle_background_purple)
                    binding.tuesday.setTextColor(resources.getColor(R.color.colorwhite))
                    states[2] = "Tuesday"
                }
                if (i.equals("Wednesday", true)) {
                    binding.wednesday.setBackgroundResource(R.drawable.circle_background_purple)
                    binding.wednesday.setTextColor(resources.getColor(R.color.colorwhite))
                    states[3] = "Wednesday"
                }
                if (i.equals("Thursday", true)) {
                    binding.thursday.setBackgroundResource(R.drawable.circle_background_purple)
                    binding.thursday.setTextColor(resources.getColor(R.color.colorwhite))
                    states[4] = "Thursday"
                }
                if (i.equals("Friday", true)) {
                    binding.friday.setBackgroundResource(R.drawable.circle_background_purple)
                    binding.friday.setTextColor(resources.getColor(R.color.colorwhite))
                    states[5] = "Friday"
                }
                if (i.equals("Saturday", true)) {
                    binding.saturday.setBackgroundResource(R.drawable.circle_background_purple)
                    binding.saturday.setTextColor(resources.getColor(R.color.colorwhite))
                    states[6] = "Saturday"
                }
            }
        } catch (ex: Exception) {
            // Any exception, such as a null notification or days list, stops the marking early and
            // leaves the remaining days unselected.
            return
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches while the update runs, so the form cannot
     * be changed or resubmitted mid-request.
     */
    private fun disableViews() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding?.progreslayout?.progresslayout?.visibility = View.VISIBLE

        binding?.progreslayout?.progressbar?.progress = 0

        binding?.progreslayout?.process?.text = getString(R.string.update_alarms)
    }


    /**
     * Only the failure path calls this; on success the activity finishes instead of re-enabling
     * input.
     */
    private fun enableViews(){

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        binding?.progreslayout?.progresslayout?.visibility = View.GONE

        binding?.progreslayout?.progressbar?.progress = 0
    }



    /**
     * Builds the update payload from the form. It must run after validate, because days comes from
     * daylist. active is always 1 and snooze_time is always 5.
     */
    private fun getNotificationRequestModel(): NotificationRequest {

        val notif = NotificationRequest()

        notif.active = 1
        if (binding.checkrepeat.isChecked)
            notif.is_repeat = 1
        else
            notif.is_repeat = 0

        notif.snooze_time = 5

        notif.uuid = notification!!.uuid

        notif.name = binding.notificationname.text.toString()

        // A new album choice wins; otherwise the notification keeps its existing album id.
        notif.album_id = if (selectedalbum != null) selectedalbum!!.uuid else notification!!.album_id

        // Convert the displayed 12-hour time into HH:mm:ss
        val timeToShow = binding.notificationTime.text.toString()
        // Assumes a two-digit hour in "hh:mm am/pm" form; removing spaces puts the am/pm marker
        // right after the minutes.
        var timetochange = timeToShow.lowercase(Locale.getDefault()).replace(" ", "")
        if (timetochange.contains("am")) {
            // AM branch: "12:15am" becomes "00:15:00", and "07:30am" becomes "07:30:00".
            timetochange = if (timetochange.split(":")[0].toInt() == 12) {
                val timenew = timetochange.substring(3, 5)
                "00:$timenew:00"
            } else
                timetochange.substring(0, 5) + ":00"
        } else {
            // PM branch: "12:45pm" stays at hour 12, giving "12:45:00", while "03:20pm" becomes
            // 3+12, giving "15:20:00".
            timetochange =
                if (timetochange.split(":")[0].toInt() == 12) {
                    timetochange.split(":")[0]
                        .toInt().toString().plus(timetochange.substring(2, 5))
                } else {
                    (timetochange.split(":")[0]
                        .toInt() + 12).toString().plus(timetochange.substring(2, 5))
                }
            timetochange += ":00"
        }


        notif.time = timetochange

        notif.user_id = AccountUtils.getUserId(applicationContext)

        notif.days = daylist

        return notif
    }


    /**
     * Loads the saved notification, wires every click handler, then fills the form. The
     * notification must already be stored under "notificationobject" before this activity opens,
     * or the !! dereferences throw.
     */
    private fun initializeView() {

        var encoded = Helper.getSharedPreference(applicationContext).getString("notificationobject", "")
        var gson = Gson()
        notification = gson.fromJson(encoded, Notification::class.java)
        selectedalbum = notification!!.album


        // Each day button below toggles the same way: an empty slot is filled with the day name
        // and painted purple, and a filled slot is cleared and painted white.
        binding.sunday.setOnClickListener({

            if (states[0].length == 0) {
                binding.sunday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.sunday.setTextColor(resources.getColor(R.color.colorwhite))
                states[0] = "Sunday"
            } else {
                binding.sunday.setBackgroundResource(R.drawable.circle_background_white)
                binding.sunday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[0] = ""
            }

        })


        binding.monday.setOnClickListener{
            if (states[1].length == 0) {
                binding.monday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.monday.setTextColor(resources.getColor(R.color.colorwhite))
                states[1] = "Monday"
            } else {
                binding.monday.setBackgroundResource(R.drawable.circle_background_white)
                binding.monday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[1] = ""
            }
        }

        binding.tuesday.setOnClickListener{
            if (states[2].length == 0) {
                binding.tuesday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.tuesday.setTextColor(resources.getColor(R.color.colorwhite))
                states[2] = "Tuesday"
            } else {
                binding.tuesday.setBackgroundResource(R.drawable.circle_background_white)
                binding.tuesday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[2] = ""
            }
        }

        binding.wednesday.setOnClickListener{
            if (states[3].length == 0) {
                binding.wednesday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.wednesday.setTextColor(resources.getColor(R.color.colorwhite))
                states[3] = "Wednesday"
            } else {
                binding.wednesday.setBackgroundResource(R.drawable.circle_background_white)
                binding.wednesday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[3] = ""
            }
        }

        binding.thursday.setOnClickListener{
            if (states[4].length == 0) {
                binding.thursday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.thursday.setTextColor(resources.getColor(R.color.colorwhite))
                states[4] = "Thursday"
            } else {
                binding.thursday.setBackgroundResource(R.drawable.circle_background_white)
                binding.thursday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[4] = ""
            }
        }

        binding.friday.setOnClickListener{
            if (states[5].length == 0) {
                binding.friday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.friday.setTextColor(resources.getColor(R.color.colorwhite))
                states[5] = "Friday"
            } else {
                binding.friday.setBackgroundResource(R.drawable.circle_background_white)
                binding.friday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[5] = ""
            }
        }

        binding.saturday.setOnClickListener{
            if (states[6].length == 0) {
                binding.saturday.setBackgroundResource(R.drawable.circle_background_purple)
                binding.saturday.setTextColor(resources.getColor(R.color.colorwhite))
                states[6] = "Saturday"
            } else {
                binding.saturday.setBackgroundResource(R.drawable.circle_background_white)
                binding.saturday.setTextColor(resources.getColor(R.color.colorPrimary))
                states[6] = ""
            }
        }

        binding.notificationTime.setOnClickListener{
            this.showTimeDialog()
        }

        // Validation runs first, then the keyboard is hidden and input is blocked before the
        // network update starts.
        binding.updatenotification.setOnClickListener{

            if (validate()) {
                Helper.hideSoftKeyboard(it)
                disableViews()
                updatenotifications()
            }
        }

        // executePendingTransactions commits the dialog transaction at once instead of waiting for
        // the next main-loop pass.
        binding.selectnotification.setOnClickListener{
            selectalbumDialog = SelectAlbumFragment()
            selectalbumDialog?.show(supportFragmentManager.beginTransaction(), "Album List")
            supportFragmentManager?.executePendingTransactions()
        }




        // The toolbar back arrow and onBackPressed both return result 24 with no data, unlike the
        // success path, which adds the message extra.
        binding.toolbar.setNavigationOnClickListener({
            setResult(24, null)
            this@UpdateNotificationActivity.finish()
        })


        // Must follow the load above, since it reads notification.days.
        checkdays()

        binding.notificationname.setText(notification!!.name)

        // If the album or its provider is missing, the exception is swallowed and the label is
        // left as is; an empty label then makes validate block the update until an album is
        // chosen.
        try {
            binding.selectednotification
                .setText("${notification!!.album.provider.first_name} ${notification!!.album.provider.last_name} - ${notification!!.album.title}")

        } catch (ex: Exception) {
        }

        // Helper formats the stored time for display; that text is what later time parsing reads
        // back.
        binding.notificationTime
            .setText(Helper.getgeneralformattedTime(notification!!.time, applicationContext))

    }




    /**
     * Schedules one alarm for each selected weekday from the displayed 12-hour time, then saves
     * the alarm ids and days locally, queues background work and finishes the activity.
     */
    private fun scheduleAlarm() {

        val timeStart = binding.notificationTime.text.toString()
        var alarmdays = ""
        val startTime = timeStart.replace(" ", "").lowercase(Locale.getDefault())
        var alarmids = ""

        // Index i maps to Calendar day i+1, so 0 is Sunday (1) and 6 is Saturday (7).
        for (i in 0..6) {
            val day = i + 1
            val calendarr = Calendar.getInstance()
            if (!(states[i].length <= 0)) {
                //Day is selected

                alarmdays = "$alarmdays${states[i]} "

                // Setting DAY_OF_WEEK moves the calendar within the current week, which can land
                // on a date in the past.
                calendarr[Calendar.DAY_OF_WEEK] = day
                // "09:15pm" sets hour 21, "12:40pm" keeps 12, and in the AM branch "12:40am"
                // becomes 0; substring(0, 2) requires a two-digit hour.
                if (startTime.contains("pm")) {
                    if (startTime.substring(0, 2).toInt() != 12) {
                        calendarr[Calendar.HOUR_OF_DAY] =
                            startTime.split(":")[0].trim { it <= ' ' }.toInt() + 12
                    } else
                        calendarr[Calendar.HOUR_OF_DAY] = startTime.split(":")[0].trim { it <= ' ' }.toInt()
                } else {
                    calendarr[Calendar.HOUR_OF_DAY] =
                        if (startTime.substring(0, 2).toInt() == 12)
                            0
                        else
                            startTime.split(":")[0].trim { it <= ' ' }.toInt()

                }

                // Minutes are always at positions 3 to 5 of "hh:mm".
                val minutes = startTime.substring(3, 5)
                calendarr[Calendar.MINUTE] = minutes.toInt()
                calendarr[Calendar.SECOND] = 0
                calendarr[Calendar.MILLISECOND] = 0

                val calendar = Calendar.getInstance()
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // A weekday time already passed this week is pushed to the same weekday next week;
                // for example, Monday 08:00 when it is now Wednesday moves forward 7 days.
                if (calendarr.before(calendar)) {
                    calendarr.add(Calendar.DATE, 7)
                }

                // random falls between 10 and 999999; subtracting the current millisecond varies
                // it further, so each day's intent gets its own request id.
                val random = (Math.random() * 999990).toInt() + 10
                val calenderMillisecond = Calendar.getInstance().get(Calendar.MILLISECOND)
                alarmId = random - calenderMillisecond


                // Each selected day gets a separate pending intent tied to the notification uuid
                // and that day's id.
                pendingIntent = Helper.getPendingIntent(
                    this,
                    notification!!.uuid,
                    alarmId!!
                )

                Helper.setAlarm(this, pendingIntent!!, calendarr, binding.checkrepeat.isChecked)
                Log.d(
                    "CALLENDAR: ",
                    "${calendarr[Calendar.DAY_OF_MONTH]}-${calendarr[Calendar.HOUR_OF_DAY]}-${calendarr[Calendar.MINUTE]}"
                )
                // Ids and day names build up as space-separated strings; for example, Monday and
                // Friday give alarmdays "Monday Friday ".
                alarmids = "$alarmids$alarmId "
            }

            // True only on the last index, day 7, so persisting and finishing happen once, after
            // Saturday is handled; break ends the loop.
            if (day > 6) {
                // runBlocking waits for both local updates to complete before the work is queued
                // and the activity closes.
                runBlocking {
                    localNotificationViewModel.updateNotificationAlarmIds(alarmids, notification!!.uuid)
                    localNotificationViewModel.updateNotificationAlarmDays(alarmdays, notification!!.uuid)
                }

                Helper.scheduleUpdateWork(notification!!.uuid, this)
                Helper.scheduleDeleteWork(this)

                // The server message from onSuccessful goes back to the caller with result 24.
                val intent = Intent().putExtra("message", notificationResponse)
                setResult(24, intent)
                this@UpdateNotificationActivity.finish()
                break
            }
        }
    }




    /**
     * Opens a 12-hour time picker seeded from the current text and writes the chosen time back as
     * lowercase text.
     */
    private fun showTimeDialog() {
        val time = binding.notificationTime.text.toString()
        // Reads the 12-hour text as "hh:mm am/pm"; the picker takes the hour of the day.
        val hour = time.substring(0, 2).toInt().let {
            // Turns the text hour into the picker's 0 to 23 hour: "07:30 pm" gives 19, "12:05 am"
            // gives 0, and "12:10 pm" gives 12.
            if (time.contains("pm")) it % 12 + 12 else if (time.contains("am")) it % 12 else it
        }
        val minute = time.substring(3, 5).toInt()
        // The final false argument shows the picker in 12-hour mode.
        val timepicker = TimePickerDialog(
            this,
            R.style.DialogTheme,
            TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                val calendr = Calendar.getInstance()
                // Today's date is kept and only the hour and minute change; the lowercase output
                // keeps the "am"/"pm" checks elsewhere working.
                calendr[Calendar.MINUTE] = selectedMinute
                calendr[Calendar.HOUR_OF_DAY] = selectedHour
                binding.notificationTime.setText(
                    Utils.DateFormattoAmandPm(calendr.time).lowercase(Locale.getDefault())
                )
            },
            hour,
            minute,
            false
        )
        timepicker.show()

    }


    /**
     * Sends the update to the server. Only on success is the local record replaced, the old alarms
     * removed and new ones scheduled.
     */
    private fun updatenotifications() {
        val notifrequest = getNotificationRequestModel()

        notificationViewModel.updateUserNotification(notification!!.uuid, notifrequest, object : SimpleDbOnCompleteListener<DefaultResponse>() {
            // Re-enables input so the user can correct the form and retry.
            override fun onFailure(message: String) {
                enableViews()
                showVisibbleError(message)
            }

            override fun onSuccessful(message: String) {
                notificationResponse = message

                try {
                    // The stored local time is the display text with spaces removed, such as
                    // "07:30pm", not the HH:mm:ss value sent to the server.
                    var timetochange = binding.notificationTime.text.toString().replace(" ", "")
                    runBlocking {
                        val localnotification =
                            localNotificationViewModel.getNotificationWiththisId(notification!!.uuid)

                        if (localnotification != null) {
                            // Existing alarms are cancelled before the record is replaced, so old
                            // weekdays do not keep firing.
                            Common.deleteAlarms(localnotification, this@UpdateNotificationActivity)
                        }
                        // The two empty strings are stored at first; scheduleAlarm later writes
                        // the alarm ids and days through the view model using the same uuid.
                        localNotificationViewModel.insert(
                            LocalNotification(

                                notification!!.uuid,
                                notifrequest.album_id!!,
                                notifrequest.active,
                                notifrequest.is_repeat,
                                timetochange,
                                "",
                                "",
                                notifrequest.name!!
                            )
                        )
                    }
                } catch (ex: Exception) {
                }

                // Runs even when the local delete or insert threw, since that block swallows its
                // exceptions.
                scheduleAlarm()
            }
        })
    }

    /**
     * Checks the name, then the album label, then the days, showing a message and stopping at the
     * first failure; as a side effect it refills daylist.
     */
    private fun validate(): Boolean {
        if (binding.notificationname.text.toString().length == 0) {
            Helper.showError(binding.notificationname)
            return false
        }

        if (binding.selectednotification.text.toString().length == 0) {
            Helper.showToast(applicationContext, "Please select a notification sound")
            return false
        }

        // Cleared first so repeated presses do not add the same days twice.
        daylist.clear()
        var dayselected = false
        for (i in states) {
            if (i.length > 0) {
                daylist.add(i)
                dayselected = true
            }
        }

        if (!dayselected) {
            Helper.showToast(applicationContext, "Please select day(s) for Alarm")
            return false
        }

        return true
    }

    /**
     * The parameter shadows the field, so this. is needed to store it; a null album throws at the
     * !! before the field changes.
     */
    override fun albumSelected(selectedalbum: Albums?) {
        binding.selectednotification.text =
            "${selectedalbum!!.provider.first_name} ${selectedalbum.provider.last_name} - ${selectedalbum.title}"
        this.selectedalbum = selectedalbum
    }

    /**
     * Does nothing, so the earlier album and label stay as they were.
     */
    override fun albumnotSelected() {}

    /**
     * Same outcome as the toolbar arrow: result 24 with no data, then finish.
     */
    override fun onBackPressed() {
        setResult(24, null)
        this@UpdateNotificationActivity.finish()
    }
}
