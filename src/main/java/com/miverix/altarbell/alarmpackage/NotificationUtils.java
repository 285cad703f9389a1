/*
 * Posts alarm notifications, removes them and opens the alarm screen. Both show methods build a
 * notification whose full-screen and tap intents open ShowAlarmActivity and whose View, Snooze and
 * Dismiss buttons start MyIntentService with the matching AlarmTasks action and the same extras,
 * so a button press returns to AlarmTasks.executeTasks. Every notification is posted under the tag
 * notificationId plus "AlterBells" together with the id, and clearNotifications cancels with that
 * same pair, so both must keep building the tag the same way.
 */
package com.miverix.altarbell.alarmpackage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.miverix.altarbell.R;

import androidx.core.app.NotificationCompat;

public class NotificationUtils  {

    /**
     * Used both as the channel id and in the builder, so the channel created on Android O and
     * later and the notifications posted to it share this id.
     */
    private static final String notification_channel_name = "Alarms";
    /**
     * Part of each notification tag and, below Oreo, the group key; id 7 gives the tag
     * "7AlterBells".
     */
    private static final String GROUP_KEY="AlterBells";



    public static void showNotificationforAndroidaboveOreo(Context context, String title, String message,int notificationId,int snoozetime,String imageurl,String audiourl,String notification_uuid){
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O; recreating an existing channel keeps the user's
            // settings and cannot raise its importance, so a new importance here reaches only
            // installs where the channel is new.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_MAX;
                NotificationChannel notificationChannel = new NotificationChannel(notification_channel_name, context.getString(R.string.app_name), importance);

                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(context, notification_channel_name);
            notificationbuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationbuilder.setLargeIcon(largeIcon(context));
            notificationbuilder.setContentText(message);
            // On this path each notification is its own group summary, in a group separate from
            // the one used below Oreo.
            notificationbuilder.setGroup("AltarBellNotifictionGroup");
            notificationbuilder.setGroupSummary(true);
            notificationbuilder.setContentTitle(title);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // The expanded view shows the title, not the message passed in.
            bigTextStyle.bigText(title);
            notificationbuilder.setStyle(bigTextStyle);
            notificationbuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            // The pattern alternates wait and vibrate: wait 1 s, vibrate 1 s, wait 1 s, vibrate 1
            // s, wait 1 s. On Android O and later the channel's settings govern vibration instead.
            notificationbuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            // Full-screen intent with the high priority flag
            notificationbuilder.setFullScreenIntent(contenIntent(context,notificationId,message,title,snoozetime,imageurl,audiourl,notification_uuid), true);
            // contenIntent and viewdetails take description before title while snooze and dismiss
            // take title first, and each call here follows its callee's order, so message and
            // title reach the right extras.
            notificationbuilder.addAction(viewdetails(context,notificationId,message,title,snoozetime,imageurl,audiourl,notification_uuid));
            notificationbuilder.addAction(snooze(context,notificationId,title,message,snoozetime,imageurl,audiourl,notification_uuid));
            notificationbuilder.addAction(dismiss(context,notificationId,title,message,snoozetime,imageurl,audiourl,notification_uuid));
            notificationbuilder.setContentIntent(contenIntent(context,notificationId,message,title,snoozetime,imageurl,audiourl,notification_uuid));
            // makes auto cancel of notification
            notificationbuilder.setAutoCancel(true);
                // A notification with the same tag and id replaces the one already shown.
                notificationManager.notify(notificationId+GROUP_KEY,notificationId, notificationbuilder.build());



    }

    public static void showNotificationforAndroidbelowOreo(Context context, String title, String message,int notificationId,int snoozetime,String imageurl,String audiourl,String notification_uuid){
        // Below Oreo there is no channel, so sound, priority and vibration are set on the
        // notification itself.
        Uri ringtoneuri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
       NotificationCompat.Builder notificationbuilder =new NotificationCompat.Builder(context,notification_channel_name);
       notificationbuilder.setSmallIcon(R.mipmap.ic_launcher);
       notificationbuilder.setPriority(NotificationCompat.PRIORITY_MAX);
       notificationbuilder.setContentText(message);
       notificationbuilder.setLargeIcon(largeIcon(context));
       notificationbuilder.setContentTitle(title);
       // makes auto cancel of notification
       notificationbuilder.setAutoCancel(true);
       notificationbuilder.setGroup(GROUP_KEY);
       notificationbuilder.setSound(ringtoneuri);
       notificationbuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
       // Full-screen intent with the high priority flag
       notificationbuilder.setFullScreenIntent(contenIntent(context,notificationId,message,title,snoozetime,imageurl,audiourl,notification_uuid), true);
       notificationbuilder.addAction(viewdetails(context,notificationId,message,title,snoozetime,imageurl,audiourl,notification_uuid));
       notificationbuilder.addAction(snooze(context,notificationId,title,message,snoozetime,imageurl,audiourl,notification_uuid));
       notificationbuilder.addAction(dismiss(context,notificationId,title,message,snoozetime,imageurl,audiourl,notification_uuid));

        notificationbuilder.setContentIntent(contenIntent(context,notificationId,message,title,snoozetime,imageurl,audiourl,notification_uuid));
                NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId+GROUP_KEY, notificationId,notificationbuilder.build());
    }

    public static void clearNotifications(Context context,int notif_id){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notif_id+GROUP_KEY,notif_id);
    }

    private static Bitmap largeIcon(Context context){
        Resources res = context.getResources();
        return BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
    }

    /**
     * Both the full-screen and the content intent come from here; with request code id and
     * FLAG_UPDATE_CURRENT, a second call for the same id returns the same PendingIntent with its
     * extras replaced by the newest ones.
     */
    private static PendingIntent contenIntent(Context context,int id,String description,String title,int snoozetime,String imageurl,String audiourl,String albumid){
      final Intent in = new Intent(context, ShowAlarmActivity.class);
        in.putExtra("notificationid",id);
        in.putExtra("title",title);
        in.putExtra("description",description);
        in.putExtra("snoozetime",snoozetime);
        in.putExtra("imageurl",imageurl);
        in.putExtra("audiourl",audiourl);
        // The parameter named albumid is stored under notification_uuid, the key MyIntentService
        // also reads.
        in.putExtra("notification_uuid",albumid);
        return PendingIntent.getActivity(context,(id),in,PendingIntent.FLAG_UPDATE_CURRENT);
    }
    public static NotificationCompat.Action viewdetails(Context context, int id, String description,String title,int snoozetime,String imageurl,String audiourl,String albumid){
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(AlarmTasks.view);
        intent.putExtra("notificationid",id);
        intent.putExtra("title",title);
        intent.putExtra("description",description);
        intent.putExtra("snoozetime",snoozetime);
        intent.putExtra("imageurl",imageurl);
        intent.putExtra("audiourl",audiourl);
        intent.putExtra("notification_uuid",albumid);


        // All three buttons use request code id, but their intents differ in action, so each gets
        // its own PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras when the same id is
        // posted again.
        PendingIntent pendingIntent =PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

       // Icon 0 gives the action no icon; the label is the action constant, the same text
       // executeTasks compares.
       return new NotificationCompat.Action(0, AlarmTasks.view, pendingIntent);
    }
    private static NotificationCompat.Action snooze(Context context,int id,String title,String description,int snoozetime,String imageurl,String audiourl,String albumid){
        Intent snoozeIntent = new Intent(context, MyIntentService.class);
        snoozeIntent.setAction(AlarmTasks.snoooze);
        snoozeIntent.putExtra("notificationid",id);
        snoozeIntent.putExtra("title",title);
        snoozeIntent.putExtra("description",description);
        snoozeIntent.putExtra("snoozetime",snoozetime);
        snoozeIntent.putExtra("imageurl",imageurl);
        snoozeIntent.putExtra("audiourl",audiourl);
        snoozeIntent.putExtra("notification_uuid",albumid);


        PendingIntent snoozePendingIntent = PendingIntent.getService(context, id, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Action(0, AlarmTasks.snoooze, snoozePendingIntent);
    }
    public static NotificationCompat.Action dismiss(Context context,int id,String title,String description,int snoozetime,String imageurl,String audiourl,String albumid){
        Intent dismissIntent = new Intent(context, MyIntentService.class);
        dismissIntent.setAction(AlarmTasks.dismiss);
        dismissIntent.putExtra("notificationid",id);
        dismissIntent.putExtra("title",title);
        dismissIntent.putExtra("description",description);
        dismissIntent.putExtra("snoozetime",snoozetime);
        dismissIntent.putExtra("imageurl",imageurl);
        dismissIntent.putExtra("audiourl",audiourl);
        dismissIntent.putExtra("notification_uuid",albumid);
        PendingIntent dismissPendingIntent = PendingIntent.getService(context, id, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Action(0, AlarmTasks.dismiss, dismissPendingIntent);
    }

    /**
     * Removes the notification first, then opens ShowAlarmActivity with the same extras as
     * contenIntent. FLAG_ACTIVITY_NEW_TASK is needed because context may be a service, as when
     * called from MyIntentService, and starting an activity from a non-activity context without it
     * throws.
     */
    public static void viewNotifications(int snoozetime, Context context, String description, String title, int id, String imageurl, String audiourl, String albumid) {
        clearNotifications(context, id);
        final Intent in = new Intent(context, ShowAlarmActivity.class);
        in.putExtra("notificationid", id);
        in.putExtra("title", title);
        in.putExtra("description", description);
        in.putExtra("snoozetime", snoozetime);
        in.putExtra("snoozetime", snoozetime);
        in.putExtra("imageurl", imageurl);
        in.putExtra("audiourl", audiourl);
        in.putExtra("notification_uuid", albumid);
        context.startActivity(in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
