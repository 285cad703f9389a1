/*
 * Clears out old data in the background: it deletes stored alarms dated three to seven days ago,
 * then deletes files under Common.DIRECTORY last modified more than two days ago. For each day, it
 * queries that day's alarms into alarmsList and then deletes alarms with that play date, blocking
 * until both finish. It reports success when done.
 */
package com.miverix.altarbell.scheduledworks

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.miverix.altarbell.common.Common
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class DeleteAlarmWorker(context: Context, workerParams: WorkerParameters): Worker(context,workerParams){
    lateinit var alarm : LocalAlarm
    var alarmsList: List<LocalAlarm> = ArrayList()

    /**
     * Both DAOs come from database singletons obtained with the application context, and the
     * repositories below wrap them.
     */
    val alarmDao= LocalAlarmsDatabase.getInstance(applicationContext).alarmsDao()
    val notificationDao = LocalNotificationDatabase.getInstance(applicationContext).notificationDAO()

    val alarmrepository = LocalAlarmRepository(alarmDao)
    val notificationRepository = LocalNotificationRepository(notificationDao)
    override fun doWork(): Result {
        var i = 0
        // Removes the alarms of the days 3 to 7 days back
        while (i <= 4){
            val cal = Calendar.getInstance()
            // With i running from 0 to 4, the offset goes -3, -4, -5, -6, -7; for example, i = 2
            // moves a fresh calendar five days back.
            val days = -3-i
            cal.add(Calendar.DAY_OF_MONTH,days)

            runBlocking {
                val async = async {
                    val date = Utils.DateFormatyearmonthandday(cal.time)
                    alarmsList  = alarmrepository.getAlarmForDay(date)
                }
                async.await()
                if(async.isCompleted){
                    val date = Utils.DateFormatyearmonthandday(cal.time)
                    // The same day is formatted again, so the delete targets exactly the date that
                    // was just queried.
                    alarmrepository.deleteAlarmsWitThisDateToPlay(date)
                }
            }
            i++
        }

        // Deletes the files not modified within the last two days
        val cal2 = Calendar.getInstance()
        val days  = -2
        // The cutoff keeps the current time of day, so a file touched 47 hours ago survives while
        // one touched 49 hours ago is removed.
        cal2.add(Calendar.DAY_OF_MONTH,days)
        // Only files are deleted; the directories, the root among them, stay.
        File(Common.DIRECTORY).walkTopDown().forEach {
            val lastModified = Date(it.lastModified())
            // before() is strict, and isFile skips directories.
            if(it.isFile && lastModified.before(cal2.time)){
                it.deleteRecursively()
            }
        }
        return Result.success()
    }

}
