/*
 * Wraps the alarm DAO for Java callers, passing each continuation through unchanged. Write methods
 * turn any finished DAO result into Unit, while read methods hand back the DAO's value as is, a
 * list of alarms or a single alarm. Some methods check their arguments for null before touching
 * the DAO.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.database.LocalAlarmDao;
import com.miverix.altarbell.model.LocalAlarm;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Bridges to the DAO's suspend functions: each returns COROUTINE_SUSPENDED while pending, else the result.
public final class LocalAlarmRepository {

    /**
     * Given once at construction and never replaced; every method delegates to it.
     */
    private final LocalAlarmDao alarmDao;

    public LocalAlarmRepository( LocalAlarmDao alarmDao) {
        this.alarmDao = alarmDao;
    }

    /**
     * A null notificationId throws NullPointerException at once, before any DAO call.
     */
    public final Object delete( String notificationId,  Continuation<? super Unit> continuation) {
        Objects.requireNonNull(notificationId);
        Object result = this.alarmDao.deleteAlarmsWitThisNotificationId(notificationId, continuation);
        // Example: if the DAO finishes without suspending and returns any value, the caller still
        // gets Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Unlike delete, date is passed to the DAO unchecked.
     */
    public final Object deleteAlarmsWitThisDateToPlay( String date,  Continuation<? super Unit> continuation) {
        Object result = this.alarmDao.deleteAlarmsWitThisDateToPlay(date, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object deleteAllAlarms( Continuation<? super Unit> continuation) {
        Object result = this.alarmDao.deleteAllAlarms(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * No null check and no mapping: the DAO's return value, the sentinel or the list, goes
     * straight back.
     */
    public final Object getAlarmForDay( String day,  Continuation<? super List<LocalAlarm>> continuation) {
        return this.alarmDao.getAlarmsForDay(day, continuation);
    }

    /**
     * Both day and time must be non-null; the result is the DAO's single alarm or the suspension
     * sentinel.
     */
    public final Object getAlarmForToday( String day,  String time,  Continuation<? super LocalAlarm> continuation) {
        Objects.requireNonNull(day);
        Objects.requireNonNull(time);
        return this.alarmDao.getAlarmfortoday(day, time, continuation);
    }

    public final Object getAllAlarms( Continuation<? super List<LocalAlarm>> continuation) {
        return this.alarmDao.getAllAlarms(continuation);
    }

    public final Object insert( LocalAlarm alarm,  Continuation<? super Unit> continuation) {
        Objects.requireNonNull(alarm);
        Object result = this.alarmDao.insert(alarm, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Only the two ids are checked; albumImagPath may be null and is passed through.
     */
    public final Object updatewithAlbumImagPath( String notificationId,  String albumId,  String albumImagPath,  Continuation<? super Unit> continuation) {
        Objects.requireNonNull(notificationId);
        Objects.requireNonNull(albumId);
        Object result = this.alarmDao.updateAlarmWithAlbumImagePath(notificationId, albumId, albumImagPath, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Same check pattern: providerImagePath is passed through even when null.
     */
    public final Object updatewithProviderImagPath( String notificationId,  String providerId,  String providerImagePath,  Continuation<? super Unit> continuation) {
        Objects.requireNonNull(notificationId);
        Objects.requireNonNull(providerId);
        Object result = this.alarmDao.updateAlarmWithProviderImagePath(notificationId, providerId, providerImagePath, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
