/*
 * Handles the three alarm notification actions and schedules snoozes with AlarmManager.
 * executeTasks picks a branch by comparing the action text, ignoring case, with the Snooze and
 * Dismiss constants; any other text, including View, opens the alarm screen through
 * NotificationUtils. The snooze branch fills the static alarmManager and pendingIntent fields and
 * then calls the three-argument setSnooze, which reads them, so that overload works only after
 * those fields are set.
 */
package com.miverix.altarbell.alarmpackage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.miverix.altarbell.MediaPlayerService;

import java.util.Calendar;

public class AlarmTasks {

    public static AlarmManager alarmManager;
    public static Intent alarmIntent;
    public static PendingIntent pendingIntent;
    public static  final String snoooze= "Snooze";
    public static  final String dismiss= "Dismiss";
    public static final String view = "View";
    private static final String TAG = "";

    /**
     * action must not be null, since equalsIgnoreCase is called on it.
     */
    public static void executeTasks(Context context, String action, String description, String title,int notificationId,int snoozetime,String imageurl,String audiourl,String notification_uuid){

        if (action.equalsIgnoreCase(snoooze)) {

            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmIntent = new Intent(context, MyBroadcastReceiver.class);
            alarmIntent.setAction("com.altarbell");
            alarmIntent.putExtra("notificationid", notificationId);
            alarmIntent.putExtra("title", title);
            alarmIntent.putExtra("description", description);
            alarmIntent.putExtra("snoozetime", snoozetime);
            alarmIntent.putExtra("imageurl", imageurl);
            alarmIntent.putExtra("audiourl", audiourl);
            alarmIntent.putExtra("notification_uuid", notification_uuid);
            alarmIntent.putExtra("snoozed",  1);
            // The request code is random in 10 to 9999999, because Math.random() times 9999990
            // truncates to 0..9999989; a new code each time usually gives a separate
            // PendingIntent, and FLAG_CANCEL_CURRENT drops any existing one that shares the code.
            pendingIntent = PendingIntent.getBroadcast(context, (int) (Math.random() * 9999990) + 10, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            setSnooze(snoozetime, context, notificationId);
        } else if (action.equalsIgnoreCase(dismiss)) {
            NotificationUtils.clearNotifications(context, notificationId);
            context.stopService(new Intent(context, MediaPlayerService.class));
        }else{
            NotificationUtils.viewNotifications(snoozetime, context, description, title, notificationId,imageurl,audiourl,notification_uuid);
        }



    }



    /**
     * Fires interval minutes from now on the wall clock: interval*60000 is int math, so 3 gives
     * 180000 ms, and values above 35791 wrap. After scheduling it stops MediaPlayerService and
     * removes the notification.
     */
    public static void setSnooze(int interval, Context context, int notificationId) {
        Calendar cal = Calendar.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Wakes up the device in Doze Mode
            alarmManager.setExactAndAllowWhileIdle(

                    AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + interval * 60000,
                    pendingIntent);
        } else {
            // Below M there is no Doze mode, so the plain set call is used.
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    cal.getTimeInMillis() + interval * 60000, pendingIntent);
        }
        context.stopService(new Intent(context, MediaPlayerService.class));
        NotificationUtils.clearNotifications(context, notificationId);

    }

    /**
     * Same scheduling as the overload above, but with the caller's manager and intent instead of
     * the static fields; it logs and clears the notification but does not stop MediaPlayerService.
     */
    public static void setSnooze(int interval,Context context,int notificationId,AlarmManager alarmManager, PendingIntent pendingIntent){
     Calendar cal=Calendar.getInstance();
     if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
         //wakeup the device in doze mode
         alarmManager.setExactAndAllowWhileIdle(
                 AlarmManager.RTC_WAKEUP,
                 cal.getTimeInMillis()+ interval*60000,
                 pendingIntent
         );
     }else{
         alarmManager.set(
                 AlarmManager.RTC_WAKEUP,
                 cal.getTimeInMillis()+ interval*60000,
                 pendingIntent
         );
     }
     Log.d(TAG, "Alarm Snoozed for "+interval);
     NotificationUtils.clearNotifications(context,notificationId);
    }



}
