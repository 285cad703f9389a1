package com.miverix.altarbell

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.miverix.altarbell.common.Common
import com.miverix.altarbell.common.Utils
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.scheduledworks.DeleteAlarmWorker
import com.miverix.altarbell.scheduledworks.UpdateAlarmWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

/** The scheduled work, run as WorkManager runs it once its constraints hold. */
class WorkTest : AppTest() {
    private fun alarms() = LocalAlarmsDatabase.getInstance(context).alarmsDao()

    private fun parameters(input: Data) = Executors.newSingleThreadExecutor().let {
        WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, it,
            WorkManagerTaskExecutor(it), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> com.google.common.util.concurrent.Futures.immediateVoidFuture() },
            { _, _, _ -> com.google.common.util.concurrent.Futures.immediateVoidFuture() })
    }

    /** Runs the work off the main thread, as WorkManager does, while the main looper runs its callbacks. */
    private fun run(worker: UpdateAlarmWorker): ListenableWorker.Result {
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { worker.doWork() }
        await("work done") { result.isDone }
        return result.get()
    }

    @Test
    fun updateWorkDownloadsTheNextSoundsAndImagesAndSavesTheDaysAlarms() {
        val uuid = restoredAlarm(signIn(), listOf("Monday"))
        val input = Data.Builder().putString("not_id", uuid).build()
        // The work is done only once the alarms are saved.
        assertEquals(ListenableWorker.Result.success(), run(UpdateAlarmWorker(context, parameters(input))))
        assertEquals(2, runBlocking { alarms().getAllAlarms() }.count { it.notificationId == uuid })
        val date = Utils.DateFormatyearmonthandday(Date())
        val today = runBlocking { alarms().getAlarmfortoday(date, uuid) }!!
        assertEquals("Dawn Bells", today.soundTitle)
        assertEquals("Ruth Mensah", today.userName)
        for (file in listOf("${today.linkToSound}.mp3", "${today.linkToAlbumImage}.jpg", "${today.linkToProviderImage}.jpg")) {
            assertTrue(file, File(Common.DIRECTORY, file).length() > 0)
        }
        // Only the first sound's alarm is missing: it is fetched again and saved.
        runBlocking { alarms().deleteAlarmsWitThisDateToPlay(date) }
        assertEquals(ListenableWorker.Result.success(), run(UpdateAlarmWorker(context, parameters(input))))
        assertNotNull(runBlocking { alarms().getAlarmfortoday(date, uuid) })
    }

    @Test
    fun deleteWorkRemovesOldAlarmsAndOldFilesOnly() {
        val day = { offset: Int -> Utils.DateFormatyearmonthandday(Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time) }
        runBlocking {
            for ((id, offset) in listOf("old" to -4, "recent" to -1)) {
                alarms().insert(LocalAlarm(id, "n", "a", day(offset), "s", "i", "p", "t", "d", "u", 1, "x"))
            }
        }
        val directory = File(Common.DIRECTORY).apply { mkdirs() }
        val oldFile = File(directory, "old.mp3").apply { writeText("old"); setLastModified(System.currentTimeMillis() - 3 * 86400000L) }
        val newFile = File(directory, "new.mp3").apply { writeText("new") }
        assertEquals(ListenableWorker.Result.success(), DeleteAlarmWorker(context, parameters(Data.EMPTY)).doWork())
        assertEquals(listOf("recent"), runBlocking { alarms().getAllAlarms() }.map { it.alarmId }.filter { it in listOf("old", "recent") })
        assertFalse(oldFile.exists())
        assertTrue(newFile.exists())
    }
}
