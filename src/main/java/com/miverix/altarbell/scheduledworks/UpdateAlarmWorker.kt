/*
 * Refreshes the locally stored alarms for one notification from its album on the server, as a
 * background WorkManager job. doWork reads the notification id from the input data, and getSounds
 * loads that notification from the local database and requests its album. downloadSounds and
 * beginDownload then walk the first one or two sounds, checking for an existing alarm per play day
 * and downloading the missing ones. The album art and provider avatar are fetched next, and one
 * LocalAlarm is inserted per downloaded sound. The steps pass through Retrofit, download callbacks
 * and IO coroutines, share the worker's fields, and end by calling finish, which releases the
 * blocked doWork.
 */
package com.miverix.altarbell.scheduledworks

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.miverix.altarbell.alarmpackage.downloadOps.DownloadImage
import com.miverix.altarbell.alarmpackage.downloadOps.DownloadSound
import com.miverix.altarbell.api.ApiService
import com.miverix.altarbell.api.RetrofitClientInstance
import com.miverix.altarbell.database.LocalAlarmsDatabase
import com.miverix.altarbell.database.LocalNotificationDatabase
import com.miverix.altarbell.helper.AccountUtils
import com.miverix.altarbell.listener.DownloadListener
import com.miverix.altarbell.model.LocalAlarm
import com.miverix.altarbell.model.LocalNotification
import com.miverix.altarbell.model.albums.Albums
import com.miverix.altarbell.model.albums.SingleAlbumResponse
import com.miverix.altarbell.repositories.LocalAlarmRepository
import com.miverix.altarbell.repositories.LocalNotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Looks up one album for the notification given as "not_id", downloads up to two of its sounds
 * plus the album art and provider avatar, and stores one LocalAlarm per sound. Each step starts
 * the next from a download callback, and doWork returns once the last one is done.
 */
class UpdateAlarmWorker(context : Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    lateinit var alarm: LocalAlarm
    var current_notif: LocalNotification?=null
    var selectedalbum: Albums?=null
    var apiService : ApiService?=null
    var usableresponse: SingleAlbumResponse?=null
    /**
     * Slot soundsLength-count holds the file path for that sound, so with two sounds count 2 fills
     * slot 0 and count 1 fills slot 1.
     */
    var soundpaths: Array<String?> = arrayOfNulls(2)
    /**
     * Slot 0 holds the album art path and slot 1 the provider avatar path, in the order saveAlarm
     * takes them.
     */
    var albumandproviderimagepath:Array<String?> = arrayOfNulls(2)
    /**
     * The number of sounds handled, at most 2; getSounds resets it and lowers it for an album with
     * one sound.
     */
    var soundsLength = 2
    /**
     * The DAOs are opened when the worker is constructed, using applicationContext, and the
     * repositories wrap them.
     */
    val alarmDao = LocalAlarmsDatabase.getInstance(applicationContext).alarmsDao()
    val notificationDao = LocalNotificationDatabase.getInstance(applicationContext).notificationDAO()
    val alarmrepository = LocalAlarmRepository(alarmDao)
    val notificationRepository=LocalNotificationRepository(notificationDao)
    /**
     * doWork waits on this until the chain ends, and then reports result: retry after a failed
     * request or download, so the work runs again.
     */
    private val finished = CountDownLatch(1)
    private var result = Result.success()

    /**
     * Writes result before releasing the latch, so doWork, which reads result only after await
     * returns, sees this outcome.
     */
    private fun finish(outcome: Result) {
        result = outcome
        finished.countDown()
    }

    /**
     * A null alarm means no alarm is stored yet for this sound's day and notification, so the
     * sound is downloaded. Otherwise it is skipped. If the last sound is skipped, the images are
     * downloaded and the alarms saved for the sounds downloaded before it, if any.
     */
    private fun beginDownload(context : Context , count : Int,alarm: LocalAlarm?){
        if(alarm==null){
            Log.d("FIFTH","WAS NULL")
            val downloadSound= DownloadSound(context,object : DownloadListener {
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                }

                override fun onFinishDownload(path: String) {
                    if(count!=1){
                        // Example with two sounds: count 2 stores at slot 0 and moves on to count
                        // 1, the second sound.
                        soundpaths[soundsLength-count] = path
                        downloadSounds(context,count-1)
                    }
                    else{
                        soundpaths[soundsLength-count]=path
                        // The last sound is done, so the images follow; count 2 starts with the
                        // album art.
                        downloadProviderImageandAlbumart(2)
                    }
                }

                override fun onFail(errorInfo: String) {
                    finish(Result.retry())
                }
            })
            try{
                // Index 2-count gives sounds[0] for count 2 and sounds[1] for count 1, the same
                // sound that soundsLength-count picks when there are two.
                downloadSound.execute("https://media.example/storage/" + selectedalbum!!.sounds[2-count].sound_file)
            }
            catch(e : Exception){
                // fall back to the other index, e.g. when the album holds a single sound
                downloadSound.execute("https://media.example/storage/"+selectedalbum!!.sounds[1-count].sound_file)
            }

        }
        else{
            Log.d("FIFTH","WAS NOT NULL")
            if(count==1){
                Log.d("FIFTH","COMPLETED")
                // If no sound was downloaded in this run, nothing new needs saving, so the work
                // ends without fetching images.
                if (soundpaths.any { it != null }) downloadProviderImageandAlbumart(2) else finish(Result.success())
            }
            else{
                // This sound already has an alarm, so it moves straight to the next index.
                downloadSounds(context,count-1)
            }
        }
    }

    override fun doWork() : Result{
        if(!isStopped){
            var user_token = AccountUtils.getToken(applicationContext)

            if(user_token.isNotEmpty()){
                try{
                    // getSounds returns as soon as the request is queued; the rest of the chain
                    // runs on other threads while this thread waits on the latch.
                    getSounds(applicationContext,inputData.getString("not_id")!!)
                    finished.await()
                    return result
                }
                catch(e : Exception){

                }
            }
        }
        // Reached when the work is stopped, the token is empty, or an exception is thrown, e.g. a
        // missing "not_id" failing the !! check; success means no retry.
        return Result.success()
    }

    fun downloadSounds(context: Context, count: Int){
        if(!isStopped){
            CoroutineScope(Dispatchers.IO).launch {
                var alarmtocheck= async{
                    // The first ten characters of play_date serve as the day key, the same key
                    // saveAlarm stores, so this lookup finds alarms saved by earlier runs.
                    Log.d("THIRD","CHECKED ALARM for" + selectedalbum!!.sounds[soundsLength-count].play_date.toString().substring(0,10))
                    alarmrepository.getAlarmForToday(selectedalbum!!.sounds[soundsLength-count].play_date.toString().substring(0,10),current_notif!!.notification_id)
                }
                Log.d("FOURTH","CHECKED ALARM")
                // The lookup result, null when no alarm exists for that day and notification,
                // decides whether beginDownload fetches the sound.
                beginDownload(context,count,alarmtocheck.await())

            }
        } else finish(Result.retry())
    }

    fun getSounds(context: Context,id:String){
        soundsLength = 2
        // Blocks until the database lookup returns, so current_notif is set before the null check
        // below.
        runBlocking {
            current_notif=notificationRepository.getNotificationWiththisId(id)
            Log.d("FIRST","I checked current notification")
        }


        if(current_notif==null){
            Log.d("SECOND","It was null")
            // The notification is no longer stored, so there is nothing to update and no retry.
            finish(Result.success())
        }else{

            Log.d("SECOND","It was not null")

            apiService  = RetrofitClientInstance.getRetrofitInstance(context).create(ApiService::class.java)
            // Asynchronous; the callbacks below run later and are what move the chain on or end
            // it.
            apiService!!.getSingleAlbum(current_notif!!.album_id).enqueue(object : Callback<SingleAlbumResponse> {
                override fun onFailure(call: Call<SingleAlbumResponse>, t: Throwable) {
                    finish(Result.retry())
                }

                override fun onResponse(call: Call<SingleAlbumResponse>, response: Response<SingleAlbumResponse>) {

                   if(response.isSuccessful){
                       usableresponse=response.body()
                       selectedalbum = usableresponse!!.album
                       try{
                           if(selectedalbum!=null && selectedalbum!!.sounds.isNotEmpty()) {
                               // Example: an album with one sound sets soundsLength to 1, so
                               // downloadSounds(1) works on index 0; an album with three sounds
                               // keeps 2 and the third is ignored.
                               if(selectedalbum!!.sounds.size<2){
                                   soundsLength = selectedalbum!!.sounds.size
                               }
                               downloadSounds(context, soundsLength)
                           } else finish(Result.success())
                       }
                       catch(e : Exception){
                           // Also reached when the body is null, since usableresponse!! throws.
                           finish(Result.retry())
                       }

                   } else finish(Result.retry())
                }
            })
        }


    }

    fun downloadProviderImageandAlbumart(count: Int){
        val downloadImage= DownloadImage(applicationContext,object : DownloadListener {
            override fun onStartDownload() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinishDownload(path: String) {
                // count 2 writes the album art into slot 0, and count 1 writes the provider avatar
                // into slot 1.
                albumandproviderimagepath[2-count] = path
                if(count!=1){
                    downloadProviderImageandAlbumart(count-1)
                }
                else{
                    GlobalScope.launch(Dispatchers.IO) {
                        val job = async {
                            var i = soundsLength

                            // i = 2 saves the sound at index 0 and i = 1 the one at index 1. Each
                            // save has its own catch, so a sound skipped in beginDownload, whose
                            // path slot is still null, fails the !! check and is left out while
                            // the loop goes on.
                            while (i >= 1) {
                                try{
                                    saveAlarm(albumandproviderimagepath[0]!!,albumandproviderimagepath[1]!!, i)
                                }
                                catch(e : Exception){

                                }
                                i--

                            }
                        }
                        job.await()
                        // Reports success even if some or all saves failed.
                        finish(Result.success())
                    }
                }

            }

            override fun onFail(errorInfo: String) {
                finish(Result.retry())
            }
        })
        // Only the first call, count 2, fetches the album art; the recursive call with count 1
        // fetches the avatar.
        if(count==2){
            downloadImage.execute("https://media.example/storage/" + selectedalbum!!.album_art)
        }
        else{
            downloadImage.execute("https://media.example/storage/" + selectedalbum!!.provider.avatar)
        }
    }

    /**
     * Uses index soundsLength-count, the same mapping as downloadSounds, so each alarm pairs a
     * sound's metadata with the path downloaded for it; every call creates a new random id, so it
     * inserts a new row rather than updating one.
     */
    suspend fun saveAlarm(albumart:String,providerart:String,count:Int){
        var localalarm = LocalAlarm(
            UUID.randomUUID().toString(),
            current_notif!!.notification_id,
            selectedalbum!!.uuid,
            selectedalbum!!.sounds[soundsLength-count].play_date.toString().substring(0,10),
            soundpaths[soundsLength-count]!!,
            albumart,
            providerart,
            selectedalbum!!.title,
            selectedalbum!!.sounds[soundsLength-count].sound_description!!,
            selectedalbum!!.provider.first_name + " " + selectedalbum!!.provider.last_name,
            1,
            selectedalbum!!.sounds[soundsLength-count].uuid!!
            )
            alarmrepository.insert(localalarm)
    }
}
