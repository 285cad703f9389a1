/*
 * Keeps a single Room database of locally set alarms and hands out its DAO. The instance built on
 * the first getInstance call is then returned to every later caller.
 */
package com.miverix.altarbell.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class LocalAlarmsDatabase extends RoomDatabase {
    private static LocalAlarmsDatabase instance;

    public abstract LocalAlarmDao alarmsDao();

    /**
     * Synchronized, so two threads calling at once cannot both see null and build two databases.
     */
    public static synchronized LocalAlarmsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), LocalAlarmsDatabase.class, "alarms_database")
                    .build();
        }
        return instance;
    }
}
