/*
 * Gathers app-wide helpers in one object that holds no changing state: scheduling WorkManager jobs
 * and exact alarms, building the broadcast PendingIntents those alarms fire, showing dialogs and
 * toasts, reading stored preferences, and formatting or checking text. On the alarm path,
 * getPendingIntent builds a broadcast for MyBroadcastReceiver keyed by an integer alarm id, and
 * setAlarm hands it to AlarmManager. getPendingIntentToCancel rebuilds that same intent to find
 * the alarm again. For grouped digits, getDigitArray pulls digits out of edited text, concatString
 * lays them out in groups, and isInputCorrect checks text against the same grouped shape. The time
 * helpers convert between "HH:mm" and "h:mm am/pm" strings, choosing the form from the device's
 * 24-hour setting.
 */
package com.miverix.altarbell.common

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.miverix.altarbell.R
import com.miverix.altarbell.alarmpackage.MyBroadcastReceiver
import com.miverix.altarbell.scheduledworks.DeleteAlarmWorker
import com.miverix.altarbell.scheduledworks.UpdateAlarmWorker
import es.dmoral.toasty.Toasty
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.concurrent.TimeUnit

object Helper {
    private val responseforcancelschedule = false

    /**
     * Index 0 is Sunday and 6 is Saturday, so 3 gives "Wednesday". Anything outside 0..6 throws
     * ArrayIndexOutOfBoundsException. Calendar.DAY_OF_WEEK runs 1..7 with Sunday as 1, so a value
     * taken from it must be lowered by one first.
     */
    fun returnDay(dayNumber: Int): String {
        val days: Array<String> = arrayOf(
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday"
        )
        return days[dayNumber]
    }

    fun scheduleDeleteWork(context: Context) {
        // Runs DeleteAlarmWorker every 10 hours with no constraints.
        val deleteRequest = PeriodicWorkRequestBuilder<DeleteAlarmWorker>(10, TimeUnit.HOURS)
                .build()
        // The fixed unique name together with REPLACE means repeated calls leave a single delete
        // job rather than stacking copies. Each call also restarts its schedule.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("DELETE WORK", ExistingPeriodicWorkPolicy.REPLACE, deleteRequest)
    }

    fun scheduleUpdateWork(notificationUUID: String, context: Context) {
        // The update job waits until the battery is not low and a network connection exists.
        val constraint = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // The notification UUID reaches UpdateAlarmWorker as input data under the key "not_id".
        val data = Data.Builder().putString("not_id", notificationUUID).build()
        // All update jobs share one string-resource tag, so they can be addressed as a group,
        // while each keeps its own unique name.
        val updateRequest = PeriodicWorkRequestBuilder<UpdateAlarmWorker>(4, TimeUnit.HOURS)
            .setInputData(data).addTag(context.getString(R.string.update_work)).setConstraints(constraint).build()
        // The unique work name is the notification UUID, so there is one periodic update job per
        // notification. Calling again for the same UUID replaces that notification's job instead
        // of adding a second one.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(notificationUUID, ExistingPeriodicWorkPolicy.REPLACE, updateRequest)
    }

    /**
     * show() does not block, so this returns false as soon as the dialog appears, before the user
     * taps anything. A null context throws at the !!.
     */
    fun showMaterialDialogtoCancel(context: Context?, message: String?): Boolean {
        val alertDialog = MaterialAlertDialogBuilder(context!!, R.style.DialogTheme)
        alertDialog.setTitle("AltarBell")
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton(
            "Okay"
        ) { dialogInterface, i -> dialogInterface.dismiss() }
        alertDialog.setCancelable(true)
        alertDialog.show()
        return false
    }

    /**
     * Shows the information_dialog layout with the given text. The dialog closes only through its
     * close icon or the usual cancel gestures.
     */
    @JvmStatic
    fun showDialogInformationMaterial(context: Context, information: String?) {
        val builder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(
                context
            )
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.information_dialog, null)
        val closebtn = dialogView.findViewById<ImageView>(R.id.closedialog)
        val messagetextView =
            dialogView.findViewById<TextView>(R.id.messagetesxt)
        messagetextView.setText(information)
        builder.setView(dialogView)
        // The close listener needs the dialog built by create(), so the listener is attached after
        // this line.
        val alertDialog = builder.create()
        closebtn.setOnClickListener {
            alertDialog.dismiss()
        }
        // The window exists once create() has run, so gravity and background can be set here,
        // before show().
        alertDialog!!.getWindow()!!.setGravity(Gravity.CENTER)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show()
    }

    /**
     * Returns an unshown builder that has only the "NO" button. The caller adds the confirming
     * button and calls show().
     */
    fun showDialogtoLogout(context: Context?): MaterialAlertDialogBuilder {
        val alertDialog = MaterialAlertDialogBuilder(
            context!!,
            R.style.DialogTheme
        )
        alertDialog.setTitle("Prompt")
        alertDialog.setMessage("All your alarms will be cleared!!\nDo you want to logout?")
        alertDialog.setNegativeButton(
            "NO"
        ) { dialogInterface, i -> dialogInterface.dismiss() }
        alertDialog.setCancelable(true)
      return alertDialog
    }

    /**
     * Has no buttons and cannot be cancelled, so the caller must add at least one button before
     * showing it or the user cannot close it.
     */
    fun showDialogtoRefreshAlarms(context: Context?): MaterialAlertDialogBuilder {
        val alertDialog = MaterialAlertDialogBuilder(
            context!!,
            R.style.DialogTheme
        )
        alertDialog.setTitle("Prompt")
        alertDialog.setMessage("Do you want to sync your previous alarms?")
        alertDialog.setCancelable(false)
          return alertDialog
    }

    /**
     * Passes straight to showToast, so it also shows nothing and throws nothing when the context
     * is null.
     */
    fun displayMessagewithToast(context: Context?, message: String) {
        Helper.showToast(context, message)
    }

    /**
     * RTC_WAKEUP reads the calendar's time as wall-clock milliseconds and wakes the device when it
     * comes due. The snoozed flag plays no part in the call.
     */
    fun setAlarm(context: Context, pendingIntent: PendingIntent, calendar: Calendar, snoozed: Boolean) {
        val alarm = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire even while the device is in
        // Doze. Older versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarm.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                pendingIntent
            )
        } else {
            alarm.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                pendingIntent
            )
        }
    }

    /**
     * Unlike showToast, a null context or text throws here because of the !! operators.
     */
    fun showInfoToast(mContext: Context?, text: String?) {
        val toast = Toasty.info(mContext!!, text!!, Toast.LENGTH_SHORT, true)
        toast.show()
    }

    fun getPendingIntent(
        mContext: Context, id:String, alarmId: Int
    ): PendingIntent {
        // The action, receiver class and request code must stay the same as in
        // getPendingIntentToCancel, or the cancel lookup will not find this alarm.
        val intent  = Intent(mContext, MyBroadcastReceiver::class.java)
        intent.action = "com.altarbell"
        intent.putExtra("notification_uuid", id)
        intent.putExtra(
            "notificationid",
            alarmId
        )
        intent.putExtra("snoozetime", 5)
        // Request code alarmId is what keeps alarms apart. A second call with the same alarmId and
        // action does not add an alarm; FLAG_UPDATE_CURRENT overwrites the extras of the existing
        // one.
        return PendingIntent.getBroadcast(
                mContext,
                alarmId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The extras mirror getPendingIntent, though only the action, component and request code
     * decide the match.
     */
    fun getPendingIntentToCancel(
        mContext: Context, id:String, alarmId: Int
    ): PendingIntent? {
        val intent = Intent(mContext, MyBroadcastReceiver::class.java)
        intent.action = "com.altarbell"
        intent.putExtra("notification_uuid", id)
        intent.putExtra(
            "notificationid",
            alarmId
        )
        intent.putExtra("snoozetime", 5)
        // This only finds the alarm made by getPendingIntent when action, receiver class and
        // request code alarmId all match. Extras play no part in matching. FLAG_NO_CREATE looks
        // up an existing one and never creates one, so it is null when no such alarm is set.
        return PendingIntent.getBroadcast(
                mContext,
                alarmId,
                intent,
                PendingIntent.FLAG_NO_CREATE
        )
    }

    /**
     * Cannot be cancelled and has only an UPDATE button, so the user can leave only by tapping it.
     */
    @JvmStatic
    fun showHardUpdateDialogInformationMaterial(context: Context) {
        val builder: AlertDialog.Builder =
            MaterialAlertDialogBuilder(
                context,
                R.style.DialogTheme
            )
        builder.setTitle("AltarBell")
        builder.setMessage("The current version of your app needs to be updated.")
        builder.setPositiveButton(
            "UPDATE"
        ) { dialog, which ->
            dialog.dismiss()
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.packageName)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Same store-opening flow as the hard update dialog, but cancellable and with a LATER button
     * that only dismisses it. The information argument is not displayed.
     */
    fun showsoftUpdateDialogInformationMaterial(context: Context, information: String?) {
        val builder: AlertDialog.Builder =
            MaterialAlertDialogBuilder(
                context,
                R.style.DialogTheme
            )
        builder.setTitle("AltarBell")
        builder.setMessage("The current version of your app needs to be updated.")
        builder.setPositiveButton(
            "UPDATE"
        ) { dialog, which ->
            dialog.dismiss()
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.packageName)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        }
        builder.setNegativeButton(
            "LATER"
        ) { dialog, which -> dialog.dismiss() }
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Plain AppCompat version of showDialogInformationMaterial that also sets the DialogAnimation
     * window animation before showing.
     */
    fun showDialogInformation(context: Context, information: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.information_dialog, null)
        val closebtn = dialogView.findViewById<ImageView>(R.id.closedialog)
        val messagetextView =
            dialogView.findViewById<TextView>(R.id.messagetesxt)
        messagetextView.setText(information)
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        closebtn.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog!!.getWindow()!!.setGravity(Gravity.CENTER)
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

    fun shownoInternetConnectiondialog(context: Context) {
        // The full-screen theme makes the layout cover the whole screen.
        val builder = AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.nointernet, null)
       val retrybtnn = dialogView.findViewById<Button>(R.id.retryinternet)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        // A retry does nothing while still offline, so the dialog stays. Once online, it finishes
        // the activity and starts it again with its own intent, which reloads the screen. The
        // context must be an Activity, or the cast throws ClassCastException.
        retrybtnn.setOnClickListener(View.OnClickListener {
            if (Common.isConnectedToInternet(context)) {
                val activity = context as Activity
                activity.finish()
                context.startActivity(activity.intent)
            }
        })
        alertDialog.window!!.setGravity(Gravity.CENTER_VERTICAL)
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Not cancellable, so the retry path is the only way out.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Material version of the dialog above, placed at the bottom of the screen.
     */
    fun shownoInternetConnectiondialogMaterial(context: Context) {
        val builder = MaterialAlertDialogBuilder(context, R.style.FullDialogTheme)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.nointernet, null)
        val retrybtnn = dialogView.findViewById<Button>(R.id.retryinternet)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        retrybtnn.setOnClickListener(View.OnClickListener {
            if (Common.isConnectedToInternet(context)) {
                val activity = context as Activity
                activity.finish()
                context.startActivity(activity.intent)
            }
        })
        alertDialog.window!!.setGravity(Gravity.BOTTOM)
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(false)
        // Any exception from show() is swallowed, in which case no dialog appears and the caller
        // is not told.
        try {
            alertDialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Dismissable version: the nointernet_cancelable layout's close icon just dismisses it, with
     * no retry.
     */
    @JvmStatic
    fun shownoInternetConnectiondialogCancelable(context: Context) {
        val builder = AlertDialog.Builder(context)
       val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.nointernet_cancelable, null)
        val closebtn = dialogView.findViewById<ImageView>(R.id.closedialog)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        closebtn.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog!!.getWindow()!!.setGravity(Gravity.BOTTOM)
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

    @JvmStatic
    fun shownoInternetConnectiondialogMaterialCancelable(context: Context) {
        val builder =
            MaterialAlertDialogBuilder(
                context
            )
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.nointernet_cancelable, null)
        val closebtn = dialogView.findViewById<ImageView>(R.id.closedialog)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        closebtn.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog!!.getWindow()!!.setGravity(Gravity.CENTER_VERTICAL)
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

    /**
     * True for both null and "".
     */
    fun isempty(text: String?): Boolean {
        return TextUtils.isEmpty(text)
    }

    /**
     * RadioGroup reports -1 when no button is checked.
     */
    fun groupnotselected(radioGroup: RadioGroup): Boolean {
        return radioGroup.checkedRadioButtonId == -1
    }

    /**
     * On a null value, Kotlin's toString() yields the text "null", so the body carries those four
     * characters rather than being empty.
     */
    fun toRequestBody(value: String?): RequestBody {
        return value.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()
        )
    }

    /**
     * Every preference helper reads the same private "User_Details" file.
     */
    @JvmStatic
    fun getSharedPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences("User_Details", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getToken(context: Context): String? {
        val prefs = getSharedPreference(context)
        // Returns null when no token has been stored.
        return prefs.getString("token", null)
    }

    @JvmStatic
    fun showErrorDialogInformationMaterial(context: Context, s: String?) {

        val builder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(
                context
            )
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.error_information_dialog, null)
        val closebtn = dialogView.findViewById<ImageView>(R.id.closedialog)
        val messagetextView =
            dialogView.findViewById<TextView>(R.id.messagetesxt)
        messagetextView.setText(s)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        // Same pattern as showDialogInformationMaterial but using the error_information_dialog
        // layout and no explicit theme.
        closebtn!!.setOnClickListener { alertDialog.dismiss() }
        alertDialog.window!!.setGravity(Gravity.CENTER)
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }


    fun concatString(digits: CharArray, groupSize: Int, separator: Char): String {
        val sb = StringBuilder()
        for (i in digits.indices) {
            if (digits[i] != 0.toChar()) {
                sb.append(digits[i])
                if (i > 0 && i < digits.size - 1 && (i + 1) % groupSize == 0) sb.append(separator)
            }
        }
        return sb.toString()

    }

    // Collects at most size digits from the text; unused slots stay '\u0000'
    fun getDigitArray(s: Editable, size: Int): CharArray {
        val digits = CharArray(size)
        var index = 0
        var i = 0
        while (i < s.length && index < size) {
            val current = s[i]
            if (Character.isDigit(current)) {
                digits[index] = current
                index++
            }
            i++
        }
        return digits
    }


    /**
     * The text must be no longer than size. Each position whose index plus one divides by
     * dividerPosition must hold the divider, and every other position must hold a digit. For
     * example, with dividerPosition 5 and a space divider, "1234 5678" passes and "12345678" fails
     * at index 4. Empty text passes.
     */
    fun isInputCorrect(s: Editable, size: Int, dividerPosition: Int, divider: Char): Boolean {
        var isCorrect: Boolean = s.length <= size
        if (s.length > 0) for (i in s.indices) {
            val charValid: Boolean = if (i > 0 && (i + 1) % dividerPosition == 0) {
                divider == s[i]
            } else {
                Character.isDigit(s[i])
            }
            // Uses a non-short-circuit and, so every character is checked even after a failure;
            // the result is the same either way.
            isCorrect = isCorrect and charValid
        }
        return isCorrect
    }


    /**
     * Only exactly 1 maps to true; 0, 2 and -1 all give false.
     */
    fun getBoolean(value: Int): Boolean {
        return value == 1
    }

    @JvmStatic
    fun showToast(context: Context?, message: String) {
        // Any exception, including the NullPointerException from a null context, is caught, so
        // this never throws and simply shows nothing.
        try {
            Toast.makeText(context!!, message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }


    /**
     * Returns true when online. Otherwise it shows the full-screen retry dialog and returns false,
     * so callers should stop their work on false.
     */
    fun isconnected(context: Context): Boolean {
        return if (Common.isConnectedToInternet(
                context
            )
        ) true else {
            shownoInternetConnectiondialog(context)
            return false
        }
    }

    fun isconnectedMaterial(context: Context): Boolean {
        return if (Common.isConnectedToInternet(
                context
            )
        ) true else {
            shownoInternetConnectiondialogMaterial(context)
            return false
        }
    }



    /**
     * Building the BigDecimal from value.toString() rounds the printed decimal, not the binary
     * double. So 2.675 with 2 places gives 2.68 under HALF_UP, where the exact binary value would
     * round to 2.67. NaN or infinity makes the BigDecimal constructor throw NumberFormatException.
     */
    fun roundDouble(value: Double, places: Int): Double {
        var bd = BigDecimal(value.toString())
        bd = bd.setScale(places, RoundingMode.HALF_UP)
        return bd.toDouble()
    }

    /**
     * Same method as roundDouble, with the float's own printed form as the starting decimal.
     */
    fun roundFloat(value: Float, places: Int): Float {
        var bd = BigDecimal(value.toString())
        bd = bd.setScale(places, RoundingMode.HALF_UP)
        return bd.toFloat()
    }

    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so any attached view in the window will do.
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened explicitly.
        imm.hideSoftInputFromWindow(view.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }



    /**
     * Expects a document id of the form "type:number", which becomes the MediaStore image _ID. An
     * id with no colon throws IndexOutOfBoundsException. Returns "" when no image row matches.
     */
    fun getPathAPI19(context: Context, uri: Uri?): String {
        var filePath = ""
        val wholeID = DocumentsContract.getDocumentId(uri)

        // Split at colon, use second item in the array
        val id = wholeID.split(":").toTypedArray()[1]
        val column = arrayOf(MediaStore.Images.Media.DATA)

        // where id is equal to
        val sel = MediaStore.Images.Media._ID + "=?"
        val cursor: Cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            column, sel, arrayOf(id), null
        )!!
        val columnIndex: Int = cursor.getColumnIndex(column[0])
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex)
        }
        cursor.close()
        return filePath
    }

    /**
     * Shown for LENGTH_LONG. A null context or string throws because of the !! operators.
     */
    fun showSuccessToast(context: Context?, string: String?) {
        Toast.makeText(
            context!!,
            string!!,
            Toast.LENGTH_LONG
        ).show()
    }


    /**
     * Copies the stream in 1 KB chunks until read() returns -1. It does not close the stream, so
     * the caller still owns it.
     */
    @Throws(IOException::class)
    fun getBytes(inputStream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer =
            ByteArray(bufferSize)
        var len = 0
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    /**
     * Sets the field's error text and moves focus there, so the user lands on the first field
     * marked.
     */
    fun showError(text: TextInputEditText) {
        text.error = "Required Field"
        text.requestFocus()
    }

    fun showErrorAutoComplete(text: AutoCompleteTextView) {
        text.error = "Required Field"
        text.requestFocus()
    }

    /**
     * Returns the id of the first calendar whose display name contains ".com". If none matches, it
     * returns the id of the last row read, and -1 when there are no calendars. The Long id is
     * narrowed to Int.
     */
    fun getCalendarId(context: Context): Int {
        var calId: Long = -1
        val projection =
            arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.OWNER_ACCOUNT, CalendarContract.Calendars.IS_PRIMARY)
        val calCursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,null,null,null
        )!!
        if (calCursor.moveToFirst()) {

            var calName: String
            // positions of the columns in the projection
            val nameCol = 2
            val idCol = 0
            val primaryCol = 4
            do {
                calName = calCursor.getString(nameCol)
                calId = calCursor.getLong(idCol)
                val isPrimaryCal: String = calCursor.getString(primaryCol)
                if(calName.contains(".com")) {
                    return calId.toInt()
                }
               // Calendars that do not match are logged with their id, name and primary flag
               // before the loop moves on.
               Log.e("Calendar Id : ",calId.toString()+" : "+calName+" : "+isPrimaryCal)

            } while (calCursor.moveToNext())

        }
        return calId.toInt()
    }

    // Formats an "HH:mm" time for display in the device's clock format
    fun getformattedTime(time: String, context: Context?): String {
        val splitTime = time.split(":".toRegex()).toTypedArray()
        val formattedTime: String
        if (DateFormat.is24HourFormat(context)) {
            formattedTime = splitTime[0].trim { it <= ' ' } + ":" + splitTime[1].substring(0, 2).trim { it <= ' ' }
        } else if (splitTime[0].trim { it <= ' ' }.toInt() > 12 && splitTime[0].trim { it <= ' ' }.toInt() - 12 < 10) {
            return "0" + (splitTime[0].trim { it <= ' ' }.toInt() - 12) + ":" + splitTime[1].trim { it <= ' ' } + " pm"
        } else if (splitTime[0].trim { it <= ' ' }.toInt() <= 12) {
            if (splitTime[0].trim { it <= ' ' }.toInt() != 12) {
                // Hour zero is shown as twelve am.
                formattedTime = (if (splitTime[0].trim { it <= ' ' }.toInt() == 0) "12" else splitTime[0].trim { it <= ' ' }) + ":" + splitTime[1].trim { it <= ' ' } + " am"
            } else {
                formattedTime = splitTime[0].trim { it <= ' ' } + ":" + splitTime[1].trim { it <= ' ' } + " pm"
            }
        } else {
            formattedTime = "" + (splitTime[0].trim { it <= ' ' }.toInt() - 12) + ":" + splitTime[1].trim { it <= ' ' } + " pm"
        }
        return formattedTime
    }

    // Converts an "h:mm am/pm" time to the form used for setting the alarm
    fun getformattedTimeForAlarm(time: String, context: Context?): String {
        val splitTime = time.split(":".toRegex()).toTypedArray()
        if (time.contains("am")) {
            if (splitTime[0].trim { it <= ' ' }.toInt() - 12 == 0) {
                return "00:" + splitTime[1].substring(0, 2).trim { it <= ' ' }
            }
            if (DateFormat.is24HourFormat(context)) {
                return splitTime[0].trim { it <= ' ' } + ":" + splitTime[1].substring(0, 2).trim { it <= ' ' }
            }
            return time
        }
        if (time.contains("pm")) {
            return if (splitTime[0].trim { it <= ' ' }.toInt() + 12 < 24) {
                if (!DateFormat.is24HourFormat(context)) {
                    return time
                }
                (splitTime[0].trim { it <= ' ' }.toInt() + 12).toString() + ":" + splitTime[1].substring(0, 2).trim { it <= ' ' }
            } else {
                splitTime[0].trim { it <= ' ' } + ":" + splitTime[1].substring(0, 2).trim { it <= ' ' }
            }
        }
        return time
    }

    // Formats an "HH:mm" time as a 12-hour time with am/pm
    fun getgeneralformattedTime(time: String, context: Context?): String {
        val splitTime = time.split(":".toRegex()).toTypedArray()
        val hour = splitTime[0].trim { it <= ' ' }.toInt()
        val formattedTime: String
        if (hour in 13..21) {
            formattedTime = "0" + (splitTime[0].trim { it <= ' ' }.toInt() - 12) + ":" + splitTime[1].trim { it <= ' ' } + " pm"
        } else if (splitTime[0].trim { it <= ' ' }.toInt() > 12 && splitTime[0].trim { it <= ' ' }.toInt() > 21) {
            return (splitTime[0].trim { it <= ' ' }.toInt() - 12).toString() + ":" + splitTime[1].trim { it <= ' ' } + " pm"
        } else if (splitTime[0].trim { it <= ' ' }.toInt() != 12) {
            formattedTime = (if (hour == 0) "12" else splitTime[0].trim { it <= ' ' }) + ":" + splitTime[1].trim { it <= ' ' } + " am"
        } else {
            formattedTime = splitTime[0].trim { it <= ' ' } + ":" + splitTime[1].trim { it <= ' ' } + " pm"
        }
        return formattedTime
    }
}
