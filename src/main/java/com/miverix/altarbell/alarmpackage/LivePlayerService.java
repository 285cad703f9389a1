/*
 * Runs a started service that streams the currently selected sound with ExoPlayer and shows a
 * media notification for it. Each onStartCommand builds a new player from the sound's file URI,
 * starts playback, and hands the player to a PlayerNotificationManager whose adapter supplies
 * title, text, album image and a tap action opening HomeActivity. The notification listener moves
 * the service into the foreground while the notification is ongoing and calls stopSelf when it is
 * cancelled, after which onDestroy detaches and releases the player.
 */
package com.miverix.altarbell.alarmpackage;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;

import com.miverix.altarbell.HomeActivity;
import com.miverix.altarbell.R;
import com.miverix.altarbell.helper.AccountUtils;
import com.miverix.altarbell.model.Sound;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class LivePlayerService extends Service {

    /**
     * Assigned in each onStartCommand and released in onDestroy.
     */
    private SimpleExoPlayer player;
    /**
     * Request code for the PendingIntent that opens HomeActivity from the notification.
     */
    private final int id = 12;
    private PlayerNotificationManager playerNotificationManager;
    /**
     * Passed as a string, so the notification channel id is "200"; notificationid 201 is the id
     * the manager posts under.
     */
    private static final int chanelid = 200;
    private static final int notificationid = 201;
    public Context context;
    public int i = 0;
    /**
     * Last album image Picasso delivered, kept across getCurrentLargeIcon calls so a later call
     * can return it at once.
     */
    public Bitmap bitmape;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // albumimage comes from the start intent, while everything else comes from the sound
        // stored by AccountUtils; data must be non-null, since getTitle is called on it next.
        final String albumimage = intent.getStringExtra("albumimage");
        final Sound data = AccountUtils.getCurrentSelectedSound(this);
        player = new SimpleExoPlayer.Builder(this).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, data.getTitle()));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // DUMMY means no DRM session is opened for this source.
        DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        Uri soundUri = Uri.parse(data.getSound_file());
        // The continue-loading check interval of 1024 * 1024 = 1048576 bytes sets how much is read
        // between checks on whether loading should go on.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(soundUri);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        // The manager creates the channel with app_name as its name and altarbellnotification as
        // its description.
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(context, String.valueOf(chanelid), R.string.app_name, R.string.altarbellnotification, notificationid, new PlayerNotificationManager.MediaDescriptionAdapter() {
            @Override
            public PendingIntent createCurrentContentIntent(Player player) {
                Intent i = new Intent(context, HomeActivity.class);
                // FLAG_UPDATE_CURRENT with the fixed request code reuses one PendingIntent for
                // every call instead of creating new ones.
                PendingIntent pi = PendingIntent.getActivity(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
                return pi;
            }

            @Override
            public CharSequence getCurrentContentText(Player player) {
                return data.getSound_description();
            }

            @Override
            public CharSequence getCurrentContentTitle(Player player) {
                return data.getTitle();
            }

            // Returns bitmape as it is at this moment, and it changes only when onBitmapLoaded
            // runs, which also hands the loaded image to the callback. The result can be null or
            // an earlier image, and a failed load leaves it unchanged.
            @Override
            public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                Picasso.get().load(albumimage).into(new Target() {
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

                return bitmape;
            }

            @Override
            public CharSequence getCurrentSubText(Player player) {
                return null;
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

            public void onNotificationCancelled(int notificationId) {
            }

            // Whether the user swiped it away or the manager removed it, the service stops itself,
            // which leads to onDestroy.
            @Override
            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                stopSelf();
            }

            // Promotes the service to the foreground the same way as the ongoing branch of
            // onNotificationPosted.
            public void onNotificationStarted(int notificationId, Notification notification) {
                startForeground(notificationId, notification);
            }
        });

        // Shows elapsed time in the notification while playing.
        playerNotificationManager.setUseChronometer(true);
        playerNotificationManager.setPlayer(player);

        // Asks the system to recreate the service if it is killed, with this intent again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Detaching first stops the notification manager from using the player after it is
        // released.
        playerNotificationManager.setPlayer(null);
        player.release();
        player = null;
        super.onDestroy();
    }
}
