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

import f.d.a.b.d1.h_2;
import f.d.a.b.e1.f_2;
import f.d.a.b.h1.s;
import f.d.a.b.k1.i_2;
import f.d.a.b.l1.q_2;
import f.d.a.b.l1.t;
import f.d.a.b.m1.a0;
import f.d.a.b.q0;
import f.d.a.b.w0;
import f.g.b.c0;

/**
 * Service that plays the currently selected sound and keeps a notification for it while playing.
 */
public class LivePlayerService extends Service {

    private w0 player;
    /**
     * Request code of the PendingIntent that opens HomeActivity from the notification.
     */
    private final int id = 12;
    private i_2 playerNotificationManager;
    private static final int chanelid = 200;
    private static final int notificationid = 201;
    public Context context;
    public int i = 0;
    public Bitmap bitmape;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Kept so the anonymous callbacks below can reach the service, since inside them this
        // refers to the callback.
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String albumimage = intent.getStringExtra("albumimage");
        // The sound comes from AccountUtils, not from the intent. Only the album image URL is read
        // from the extras.
        final Sound data = AccountUtils.getCurrentSelectedSound(this);
        player = new w0.b(this).a();
        q_2 dataSourceFactory = new q_2(this, a0.p(this, data.getTitle()));
        f_2 extractorsFactory = new f_2();
        f.d.a.b.d1.f_2<h_2> drmSessionManager = f.d.a.b.d1.f_2.a_4;
        t loadErrorHandlingPolicy = new t();
        // The selected sound's file URL is used as the media source.
        Uri videoUri = Uri.parse(data.getSound_file());
        s videoSource = new s(videoUri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorHandlingPolicy, null, 1024 * 1024, null);
        player.N(videoSource);
        player.b(true);
        // The channel id is the text "200" and the notification id is 201.
        playerNotificationManager = i_2.b(context, String.valueOf(chanelid), R.string.app_name, R.string.altarbellnotification, notificationid, new i_2.c() {
            @Override
            public PendingIntent createCurrentContentIntent(q0 player) {
                Intent i = new Intent(context, HomeActivity.class);
                // A fixed request code with FLAG_UPDATE_CURRENT means repeated calls reuse one
                // PendingIntent.
                PendingIntent pi = PendingIntent.getActivity(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
                return pi;
            }

            @Override
            public CharSequence getCurrentContentText(q0 player) {
                return data.getSound_description();
            }

            @Override
            public CharSequence getCurrentContentTitle(q0 player) {
                return data.getTitle();
            }

            // Returns bitmape as it is at this moment, and it changes only when onBitmapLoaded
            // runs. The result can be null or an earlier image, and a failed load leaves it
            // unchanged.
            @Override
            public Bitmap getCurrentLargeIcon(q0 player, i_2.b callback) {
                f.g.b.t.d().f(albumimage).d(new c0() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, f.g.b.t.d_2 from) {
                        bitmape = bitmap;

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
            public CharSequence getCurrentSubText(q0 player) {
                return null;
            }
        }, new i_2.e_2() {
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
            public void onNotificationCancelled(int notificationId) {
            }

            @Override
            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                // Any cancellation, by the user or not, ends the service.
                stopSelf();
            }

            @Override
            public void onNotificationStarted(int notificationId, Notification notification) {
                startForeground(notificationId, notification);
            }
        });

        if (!playerNotificationManager.y) {
            playerNotificationManager.y = true;
            playerNotificationManager.c();
        }
        playerNotificationManager.f(player);

        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        playerNotificationManager.f(null);
        player.O();
        player = null;
        super.onDestroy();
    }
}
