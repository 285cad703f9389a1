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

import f.d.a.b.e1.f_2;
import f.d.a.b.h1.s;
import f.d.a.b.k1.i_2;
import f.d.a.b.l1.q_2;
import f.d.a.b.l1.t;
import f.d.a.b.m1.a0;
import f.d.a.b.q0;
import f.d.a.b.w0;
import f.g.b.c0;
import f.g.b.x;

import java.io.File;

/**
 * Plays an alarm sound described by the start intent and keeps itself in the foreground through a
 * media notification.
 */
public class MediaPlayerService extends Service {

    private static final int chanelid = 200;
    private static final int notificationid = 201;
    private w0 player;
    private i_2 playerNotificationManager;
    private s mediaSource;
    private final IBinder mBinder = new LocalBinder();
    public Context context;
    public String description, imageurl, audiourl, title, notification_uuid;
    private int id = 12;
    public int snoozetime;
    public Bitmap bitmape;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start re-reads the extras and overwrites the fields. When an extra is absent,
        // snoozetime defaults to 3 and id to 100.
        description = intent.getStringExtra("description");
        snoozetime = intent.getIntExtra("snoozetime", 3);
        id = intent.getIntExtra("notificationid", 100);
        imageurl = intent.getStringExtra("imageurl");
        audiourl = intent.getStringExtra("audiourl");
        title = intent.getStringExtra("title");
        notification_uuid = intent.getStringExtra("notification_uuid");

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Forces the alarm stream to volume index 10 with no flags, so no volume UI appears.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 10, 0);
        player = new w0.b(this).a();

        q_2 dataSourceFactory = new q_2(this, a0.p(this, description));

        // Local files are named by the extra plus an extension under Common.DIRECTORY. A missing
        // audio file falls back to the bundled default.mp3 asset.
        File audiofile = new File(Common.DIRECTORY + "/", audiourl + ".mp3");
        File albumimage = new File(Common.DIRECTORY + "/", imageurl + ".jpg");
        // 1048576 bytes = 1 MiB loading check interval
        if (audiofile.exists()) {
            mediaSource = new s(Uri.parse(Common.DIRECTORY + "/" + audiourl + ".mp3"), dataSourceFactory, new f_2(), f.d.a.b.d1.f_2.a_4, new t(), null,
                    1048576, null);
        } else {
            mediaSource = new s(Uri.parse("asset:///default.mp3"), dataSourceFactory, new f_2(), f.d.a.b.d1.f_2.a_4, new t(), null, 1048576, null);
        }
        player.N(mediaSource);
        player.b(true);

        player.R(Utils.getAudioAttributes(), true);
        player.R(new f.d.a.b.b1.i_2(4, 0, 4, 1, null), false);
        player.Z();
        player.c.r(1);
        player.X(1);
        player.p.a(true);
        player.q.a(false);

        // Depends on context, which onCreate sets before any start command arrives. The channel id
        // is the string "200".
        playerNotificationManager = i_2.b(context,
                String.valueOf(chanelid), R.string.app_name, R.string.altarbellnotification, notificationid,
                new i_2.c() {
                    @Override
                    public PendingIntent createCurrentContentIntent(q0 player) {
                        Intent intent = new Intent(context, ShowAlarmActivity.class);
                        intent.putExtra("notificationid", id);
                        intent.putExtra("description", description);
                        intent.putExtra("snoozetime", snoozetime);
                        intent.putExtra("imageurl", imageurl);
                        intent.putExtra("audiourl", audiourl);
                        intent.putExtra("notification_uuid", notification_uuid);
                        // Using the alarm id as the request code gives each alarm its own
                        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when the id
                        // repeats.
                        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    @Override
                    public CharSequence getCurrentContentText(q0 player) {
                        return description;
                    }

                    @Override
                    public CharSequence getCurrentContentTitle(q0 player) {
                        return title;
                    }

                    @Override
                    public CharSequence getCurrentSubText(q0 player) {
                        return null;
                    }

                    @Override
                    public Bitmap getCurrentLargeIcon(q0 player,
                                                      i_2.b callback) {

                        // The field bitmape is returned as it stands when this call ends. It stays
                        // null until some load has delivered a bitmap.
                        if (albumimage.exists()) {
                            File thefile = new File(Common.DIRECTORY + "/" + imageurl + ".jpg");
                            f.g.b.t.d().e(thefile).d(new c0() {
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
                        } else {
                            new x(f.g.b.t.d(), null, R.mipmap.ic_launcher).d(new c0() {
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
                        }
                        return bitmape;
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
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // Cancelling the notification, by the user or otherwise, ends the whole
                        // service.
                        stopSelf();
                    }

                    @Override
                    public void onNotificationStarted(int notificationId, Notification notification) {
                        startForeground(notificationId, notification);
                    }

                    @Override
                    public void onNotificationCancelled(int notificationId) {
                    }
                });

        playerNotificationManager.f(player);

        // Each setting calls c() only when its value actually changes.
        if (playerNotificationManager.F != 2) {
            playerNotificationManager.F = 2;
            playerNotificationManager.c();
        }

        if (!playerNotificationManager.v) {
            playerNotificationManager.v = true;
            playerNotificationManager.c();
        }
        if (!playerNotificationManager.w) {
            playerNotificationManager.w = true;
            playerNotificationManager.c();
        }
        if (playerNotificationManager.D != R.mipmap.ic_launcher) {
            playerNotificationManager.D = R.mipmap.ic_launcher;
            playerNotificationManager.c();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Returns null before the first start command and after onDestroy.
     */
    public w0 getPlayer() {
        Log.i("GOT HEREEEEEEEE", "efeknefjefeijfe");
        return player;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Hands in-process clients the service instance itself, so binding only works inside the same
     * process.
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
        // Assumes onStartCommand has run, because both fields are assigned only there.
        playerNotificationManager.f(null);
        player.O();
        player = null;
        super.onDestroy();
    }
}
