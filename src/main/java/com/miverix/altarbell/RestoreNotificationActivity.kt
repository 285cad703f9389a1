/*
 * Restores a user's saved notifications as device alarms. onCreate injects dependencies and builds
 * the local view models, then fetchNotifications loads the user's list, keeps the active ones that
 * have an album, and asks in a dialog whether to reschedule them. On yes, refreshAlarms walks the
 * list, stores each notification locally and calls scheduleAlarm. scheduleAlarm reads the current
 * notification from the shared fields currentnotif and notificationUUID, so refreshAlarms must set
 * them before every call. Each loading phase makes the window untouchable and shows one of two
 * progress layouts.
 */
package com.miverix.altarbell

import android.app.PendingIntent
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.miverix.altarbell.app.AltarBellApplication
import com.miverix.altarbell.common.Helper
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmDao
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDAO
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.databinding.ActivityRestoreNotificationBinding
import com.miverix.altarbell.di.UserComponent
import com.miverix.altarbell.factory.LocalAlarmFactory
import com.miverix.altarbell.factory.LocalNotificationFactory
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.SimpleDbOnCompleteListener
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.model.Notification
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import com.miverix.altarbell.ui.notification.NotificationViewModel
import com.miverix.altarbell.viewmodel.LocalAlarmViewModel
import com.miverix.altarbell.viewmodel.LocalNotificationViewModel
import kotlinx.coroutines.runBlocking
import java.util.ArrayList
import java.util.Calendar

class RestoreNotificationActivity : BaseActivity() {

    /**
     * UUID of the notification being processed; refreshAlarms sets it and scheduleAlarm uses it
     * for pending intents, database updates and work scheduling.
     */
    private var notificationUUID: String? = null

    lateinit var userComponent: UserComponent


    /**
     * Index order matches Calendar.DAY_OF_WEEK minus one, with Sunday as 1, so scheduleAlarm can
     * turn index j into a weekday with j + 1.
     */
    var states: Array<String> = arrayOf( "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    //current notification
    private var currentnotif: Notification? = null
    //current notification ends

    private var alarmId: Int? = null
    /**
     * Holds only the pending intent built last; each day in scheduleAlarm overwrites it.
     */
    private var pendingIntent: PendingIntent? = null
    lateinit var binding: ActivityRestoreNotificationBinding
    lateinit var notificationViewModel: NotificationViewModel

    //all local vieModels
    private lateinit var localAlarmViewModel: LocalAlarmViewModel
    /**
     * Set in initializeView, which must run before refreshAlarms or scheduleAlarm touch it.
     */
    private lateinit var localNotificationViewModel: LocalNotificationViewModel


    //list of all the notifications
    private var notiflist: List<Notification> = ArrayList<Notification>()
    //list of all the notifications end



    private fun askWhetherToSyncAlreadyScheduledAlarms(notificationList : List<Notification>){
        val builder  = Helper.showDialogtoRefreshAlarms(this)
        builder.setPositiveButton("YES", DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.dismiss()
            // Yes schedules the already filtered list, and No skips rescheduling.
            refreshAlarms(notificationList)
        })
        builder.setNegativeButton("NO", DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.dismiss()
            gotoHomePage()
        })
        val dialog = builder.create()
        if (dialog.isShowing)
            return
        dialog.show()
    }

    private fun initializeView(){
        // Both DAOs come from the application-wide database instances, so each repository wraps
        // the same shared store.
        val localAlarmsDataSource: LocalAlarmDao = LocalAlarmsDatabase.getInstance(application).alarmsDao()
        val localNotificationDataSource: LocalNotificationDAO = LocalNotificationDatabase.getInstance(application).notificationDAO()
        val localAlarmRepository = LocalAlarmRepository(localAlarmsDataSource)
        val localNotificationRepository = LocalNotificationRepository(localNotificationDataSource)
        localAlarmViewModel = ViewModelProvider(this,
            LocalAlarmFactory(localAlarmRepository)
        ).get(LocalAlarmViewModel::class.java)
        localNotificationViewModel = ViewModelProvider(this, LocalNotificationFactory(localNotificationRepository)).get(
            LocalNotificationViewModel::class.java)
        // The view models must exist before this call, because the success path can reach
        // refreshAlarms.
        fetchNotifications()
    }

    private fun disableViews() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.progreslayout.progresslayout.visibility  = View.VISIBLE
        // Opaque loader for the fetch phase; disableViewsForNotification swaps in the translucent
        // one.
        binding.progreslayouttrans.progresslayout.visibility = View.GONE

    }

    private fun disableViewsForNotification() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.progreslayout.progresslayout.visibility  = View.GONE
        binding.progreslayouttrans.progresslayout.visibility = View.VISIBLE
        // Resets the bar, because scheduleAlarm sets it to 100 when a notification finishes.
        binding.progreslayouttrans.progressbar.progress = 0

    }

    private fun enableViews() {
        // Only the fetch failure path calls this, so the success paths leave the window
        // untouchable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progreslayout.progresslayout.visibility  = View.GONE
        binding.progreslayouttrans.progresslayout.visibility = View.GONE
    }


    private fun fetchNotifications() {
        disableViews()
        val userId = AccountUtils.getUserId(applicationContext)
        notificationViewModel.fetchUserNotifications(userId, object : SimpleDbOnCompleteListener<List<Notification>>() {
            override fun onSuccessful(notificationList: List<Notification>?) {
                // The non-null assertion makes a successful callback that returns a null list
                // throw.
                getActiveNotifications(notificationList!!)
            }
            override fun onFailure(message: String?) {
                enableViews()
                Helper.showToast(applicationContext, message!!)
                // On failure the user sees the message and the activity backs out without
                // scheduling anything.
                onBackPressed()
            }
        })
    }

    private fun getActiveNotifications(notifList : List<Notification>){
        val notifications  = ArrayList<Notification>()
        for(notification in notifList)
        {
            // Only a nonzero active flag together with a non-null album counts. For example,
            // active 1 with album null is dropped.
            if(notification.active != 0 && notification.album!=null) {
                notifications.add(notification)
            }
        }
        // An empty filtered list goes straight home, with no dialog.
        if(notifications.size > 0) {


            askWhetherToSyncAlreadyScheduledAlarms(notifications)
        }

        else{
            gotoHomePage()
        }
    }

    private fun refreshAlarms(notifList : List<Notification>){
        disableViewsForNotification()
        notiflist = notifList
        for (notification in notifList) {
            // These shared fields are the only way scheduleAlarm learns which notification to
            // schedule, so they must be set before it runs.
            currentnotif = notification
            notificationUUID = notification.uuid
            val time: String = notification.time
            val timeToChange = Helper.getformattedTime(time, applicationContext)
            //                adding notif into local database and scheduling its alarms
            runBlocking {
                // runBlocking waits for the insert, so the row exists before scheduleAlarm updates
                // its alarm ids and days. The record is stored with active 1 and two empty string
                // fields.
                localNotificationViewModel.insert(
                    LocalNotification(
                        notification.uuid,
                        notification.album_id,
                        1,
                        notification.is_repeat,
                        timeToChange,
                        "",
                        "",
                        notification.name
                    )
                )
            }
            scheduleAlarm()
        }
        // Runs after every notification in the list is stored and scheduled.
        gotoHomePage()
    }

    private fun scheduleAlarm() {
        // Both strings collect values separated by spaces, with a trailing space, e.g. "Monday
        // Friday ".
        var alarmIds = ""
        var alarmDays = ""
        val time = currentnotif!!.time
        val s = time.replace(" ", "")
        var j = 0
        while (j < 7) {
            val day = j + 1
            val calendar = Calendar.getInstance()
            // contains works on the stored days value, so a day is picked whenever its full
            // English name appears in it.
            if (currentnotif!!.days.contains(states[j])) {
                    calendar[Calendar.DAY_OF_WEEK] = day
                    alarmDays += states[j] + " "
                    // The hour is the text before the first colon. The minute is read from
                    // characters 3 to 5 of the time with spaces removed, which matches a two-digit
                    // hour such as "07:30" giving hour 7 and minute 30.
                    calendar[Calendar.HOUR_OF_DAY] = s.split(":").toTypedArray()[0].trim { it <= ' ' }.toInt()
                    calendar[Calendar.MINUTE] = s.substring(3, 5).toInt()
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar[Calendar.SECOND] = 0
                    currentCalendar[Calendar.MILLISECOND] = 0
                    // Setting DAY_OF_WEEK stays within the current week, so a past slot moves
                    // ahead one week. For example, on Wednesday a Monday 09:00 alarm lands on next
                    // Monday. A time equal to the current minute is not before now and is kept.
                    if (calendar.before(currentCalendar)) calendar.add(Calendar.DAY_OF_MONTH, 7)
                    // A random value in [0, 999990), plus 10, minus the current millisecond (0 to
                    // 999) and the day index, so ids range from about -995 to 999999.
                    alarmId = (Math.random() * 999990).toInt() + 10 - Calendar.getInstance()
                        .get(Calendar.MILLISECOND) - j
                    pendingIntent = Helper.getPendingIntent(
                        this,
                        notificationUUID.toString(),
                        alarmId!!
                    )
                    Helper.setAlarm(
                        this,
                        pendingIntent!!,
                        calendar,
                        Helper.getBoolean(currentnotif!!.is_repeat)
                    )
                    Log.d(
                        "CALLENDAR: ",
                        calendar[Calendar.DAY_OF_MONTH].toString() + "-" + calendar[Calendar.HOUR_OF_DAY] + "-" + calendar[Calendar.MINUTE] + " - " + Utils.DateFormatfortimeandDate(
                            calendar.time
                        )
                    )
                    alarmIds = alarmIds + alarmId.toString() + " "
                }
            // True only at j == 6, after Saturday, so saving and returning happen once per
            // notification and the loop never reaches j++ with j = 6.
            if (j + 1 > 6) {
                Log.d("ALARMIDSAVED", alarmIds)

                // Saves the collected ids and days onto the row that refreshAlarms inserted.
                runBlocking {
                    localNotificationViewModel.updateNotificationAlarmIds(alarmIds, notificationUUID!!)
                    localNotificationViewModel.updateNotificationAlarmDays(alarmDays,  notificationUUID!!)
                }
                binding.progreslayouttrans.process.text  = "Process Completed"
                binding.progreslayouttrans.progressbar.progress = 100
                // Schedules update work for this notification's UUID, plus delete work, after each
                // notification.
                Helper.scheduleUpdateWork(notificationUUID.toString(), this)
                Helper.scheduleDeleteWork(this)
                return
            }
            j++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, and the injected members are in place before
        // initializeView starts the fetch.
        userComponent = (application as AltarBellApplication).appComponent.userComponent().create()
        userComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRestoreNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
    }

}
