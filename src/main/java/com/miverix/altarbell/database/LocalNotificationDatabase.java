package com.miverix.altarbell.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import e.s.a;

public abstract class LocalNotificationDatabase extends RoomDatabase {
    private static LocalNotificationDatabase instance;

    public abstract LocalNotificationDAO notificationDAO();

    /**
     * Synchronized so that concurrent first calls build only one instance. The application context
     * keeps the singleton from holding an Activity.
     */
    public static synchronized LocalNotificationDatabase getInstance(Context context) {
        if (instance == null) {
            instance = a.f(context.getApplicationContext(), LocalNotificationDatabase.class, "notification_database")
                    .b();
        }
        return instance;
    }
}
