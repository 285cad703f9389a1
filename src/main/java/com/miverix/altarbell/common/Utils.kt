package com.miverix.altarbell.common

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes
import org.json.JSONObject
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    /**
     * "Error: <what went wrong>": for a refused request the message that the server sent, else
     * the exception's own.
     */
    @JvmStatic
    fun displayError(throwable: Throwable): String {
        val message = if (throwable is HttpException) {
            try {
                JSONObject(throwable.response()!!.errorBody()!!.string()).getString("message")
            } catch (e: Exception) {
                throwable.message()
            }
        } else {
            throwable.message
        }
        return "Error: $message"
    }

    /**
     * At least 8 characters, with a letter and a digit among them.
     */
    @JvmStatic
    fun passwordcheck(password: String): Boolean {
        return password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }
    }

    @JvmStatic
    fun DateFormatyearmonthandday(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    @JvmStatic
    fun DateFormatfortimeandDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US).format(date)

    /**
     * Zero-padded 12-hour time, e.g. "07:30 PM".
     */
    @JvmStatic
    fun DateFormattoAmandPm(date: Date): String =
        SimpleDateFormat("hh:mm a", Locale.US).format(date)

    /**
     * Music for media playback, the attributes under which ExoPlayer can handle audio focus.
     */
    @JvmStatic
    fun getAudioAttributes(): AudioAttributes =
        AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()
}
