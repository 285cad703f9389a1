/*
 * Declares the Room database that exposes the notification DAO and returns one lazily built
 * "notification_database" instance, created from the application context and guarded by a
 * synchronized getter.
 */
package com.miverix.altarbell.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class LocalNotificationDatabase extends RoomDatabase {
    private static LocalNotificationDatabase instance;

    public abstract LocalNotificationDAO notificationDAO();

    public static synchronized LocalNotificationDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), LocalNotificationDatabase.class, "notification_database")
                    .build();
        }
        return instance;
    }
}
