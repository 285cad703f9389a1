/*
 * Background service that plays one alarm sound on a loop and keeps it running through a media
 * notification. Each start intent carries the alarm's details as extras. onStartCommand copies
 * them into public fields, releases any previous player and builds a new ExoPlayer for a
 * downloaded mp3, or for a bundled asset when no download exists. It then sets alarm audio
 * attributes and creates a PlayerNotificationManager. That manager's adapter reads the same fields
 * to build the notification text, the large icon and a tap intent that opens ShowAlarmActivity.
 * Its listener moves the service into and out of the foreground and stops it when the notification
 * is cancelled. Bound clients reach the instance through LocalBinder and get the player from
 * getPlayer.
 */
package com.miverix.altarbell;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.miverix.altarbell.alarmpackage.ShowAlarmActivity;
import com.miverix.altarbell.common.Common;
import com.miverix.altarbell.common.Utils;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class MediaPlayerService extends Service {

    /**
     * Passed to the notification manager as the channel id, in its string form "200".
     */
    private static final int chanelid = 200;
    /**
     * Notification id given to PlayerNotificationManager, and the id the listener receives when it
     * calls startForeground.
     */
    private static final int notificationid = 201;
    private SimpleExoPlayer player;
    private PlayerNotificationManager playerNotificationManager;
    private ProgressiveMediaSource mediaSource;
    /**
     * Handed to every client in onBind. Through it a bound component can call getService and then
     * getPlayer.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Set in onCreate, which the system runs before onStartCommand, so it is non-null when the
     * notification manager and its adapter use it.
     */
    public Context context;
    /**
     * Overwritten by each start command and read later by the adapter callbacks, so the
     * notification always shows the most recently started alarm.
     */
    public String description, imageurl, audiourl, title, notification_uuid;
    /**
     * Holds the notificationid extra, or 100 when it is absent. It is also the PendingIntent
     * request code, so alarms with different ids get separate tap intents.
     */
    private int id = 12;
    public int snoozetime;
    /**
     * Last bitmap Picasso delivered. getCurrentLargeIcon returns it straight away while a new load
     * is still in progress.
     */
    public Bitmap bitmape;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        description = intent.getStringExtra("description");
        // Defaults to 3 when the intent has no snoozetime extra, and is passed on unchanged to
        // ShowAlarmActivity.
        snoozetime = intent.getIntExtra("snoozetime", 3);
        id = intent.getIntExtra("notificationid", 100);
        imageurl = intent.getStringExtra("imageurl");
        audiourl = intent.getStringExtra("audiourl");
        title = intent.getStringExtra("title");
        notification_uuid = intent.getStringExtra("notification_uuid");

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Sets the alarm stream to index 10 with no flags, so no volume UI is shown. This happens
        // before the player is built.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 10, 0);
        // A new alarm replaces the one playing, whose player is released.
        if (player != null) player.release();
        player = new SimpleExoPlayer.Builder(this).build();

        // The user-agent string is derived from the alarm's description text.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, description));

        // Paths are built from the extras. audiourl "abc" gives Common.DIRECTORY/abc.mp3. A
        // missing extra turns into the text "null.mp3" through string concatenation, and the
        // bundled sound is used unless that file exists.
        File audiofile = new File(Common.DIRECTORY + "/", audiourl + ".mp3");
        File albumimage = new File(Common.DIRECTORY + "/", imageurl + ".jpg");
        // 1048576 bytes = 1 MiB loading check interval
        if (audiofile.exists()) {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                    .setDrmSessionManager(DrmSessionManager.DUMMY).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                    .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(Uri.parse(Common.DIRECTORY + "/" + audiourl + ".mp3"));
        } else {
            // Falls back to default.mp3 from the app's assets, so an alarm with no downloaded
            // audio still makes a sound.
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                    .setDrmSessionManager(DrmSessionManager.DUMMY).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                    .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(Uri.parse("asset:///default.mp3"));
        }
        // Playback starts on its own once enough media is buffered, because setPlayWhenReady
        // follows prepare.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

        player.setAudioAttributes(Utils.getAudioAttributes(), true);
        // This second call replaces the attributes set on the line above. The player ends with
        // alarm usage and sonification content, and with handleAudioFocus false it does not
        // request audio focus or pause when another app takes it.
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_SONIFICATION).setFlags(0)
                .setUsage(C.USAGE_ALARM).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL).build(), false);
        // Repeats the single track without end, so the sound only stops when the player is stopped
        // or released.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setVolume(1);
        // Keeps a partial wake lock while playing, so the CPU keeps the audio going with the
        // screen off.
        player.setWakeMode(C.WAKE_MODE_LOCAL);

        // Creates the notification channel with app_name as its name and altarbellnotification as
        // its description, and uses notificationid for the notification itself.
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(context,
                String.valueOf(chanelid), R.string.app_name, R.string.altarbellnotification, notificationid,
                new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        // The tap intent carries the extras read in onStartCommand except title,
                        // so ShowAlarmActivity receives the same alarm details.
                        Intent intent = new Intent(context, ShowAlarmActivity.class);
                        intent.putExtra("notificationid", id);
                        intent.putExtra("description", description);
                        intent.putExtra("snoozetime", snoozetime);
                        intent.putExtra("imageurl", imageurl);
                        intent.putExtra("audiourl", audiourl);
                        intent.putExtra("notification_uuid", notification_uuid);
                        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent
                        // that has the same request code id, instead of keeping the older values.
                        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    @Override
                    public CharSequence getCurrentContentText(Player player) {
                        return description;
                    }

                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {
                        return title;
                    }

                    @Override
                    public CharSequence getCurrentSubText(Player player) {
                        return null;
                    }

                    @Override
                    public Bitmap getCurrentLargeIcon(Player player,
                                                      PlayerNotificationManager.BitmapCallback callback) {

                        // The field bitmape is returned as it stands when this call ends, and a
                        // load that finishes later hands its bitmap to the callback.
                        if (albumimage.exists()) {
                            // Points to the same file as albumimage,
                            // Common.DIRECTORY/<imageurl>.jpg.
                            File thefile = new File(Common.DIRECTORY + "/" + imageurl + ".jpg");
                            Picasso.get().load(thefile).into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    bitmape = bitmap;
                                    callback.onBitmap(bitmap);
                                }

                                // A failed load never calls the callback, so the notification
                                // keeps whatever bitmape held before.
                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                        } else {
                            // With no downloaded image, the launcher icon is loaded as the large
                            // icon.
                            Picasso.get().load(R.mipmap.ic_launcher).into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    bitmape = bitmap;
                                    callback.onBitmap(bitmap);
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                }
                            });
                        }
                        return bitmape;
                    }
                }, new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        if (ongoing) {
                            // Make sure the service will not get destroyed while playing media.
                            startForeground(notificationId, notification);
                        } else {
                            // Make notification cancellable.
                            stopForeground(false);
                        }
                    }

                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // Stopping the service leads to onDestroy, which releases the player, so
                        // dismissing the notification also ends the sound.
                        stopSelf();
                    }

                    public void onNotificationStarted(int notificationId, Notification notification) {
                        startForeground(notificationId, notification);
                    }

                    public void onNotificationCancelled(int notificationId) {
                    }
                });

        // Attaching the player makes the manager post the notification and update it as the
        // player's state changes.
        playerNotificationManager.setPlayer(player);

        // Each setting invalidates the notification only when its value actually changes.
        playerNotificationManager.setPriority(NotificationCompat.PRIORITY_MAX);
        // Shows the previous and next actions in the compact notification as well as in the
        // expanded one.
        playerNotificationManager.setUseNavigationActionsInCompactView(true);
        playerNotificationManager.setUseStopAction(true);
        playerNotificationManager.setSmallIcon(R.mipmap.ic_launcher);
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed, with
        // this intent again, so the extras read above are there.
        return START_REDELIVER_INTENT;
    }

    /**
     * Returns null before the first start command and after onDestroy.
     */
    public SimpleExoPlayer getPlayer() {
        Log.i("GOT HEREEEEEEEE", "efeknefjefeijfe");
        return player;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Hands bound clients in the same process a direct reference to this service instance.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        context = this;
    }

    @Override
    public void onDestroy() {
        // The notification manager is detached before the player is released, so it stops
        // observing a player that is about to be freed. The field is then cleared so it no longer
        // refers to the released player.
        playerNotificationManager.setPlayer(null);
        player.release();
        player = null;
        super.onDestroy();
    }
}
