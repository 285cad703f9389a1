/*
 * Wraps the notification DAO for Java callers, passing each continuation through unchanged. Writes
 * report Unit once the DAO finishes without suspending, and reads return the DAO's value directly,
 * a list or one notification. Only insert and update check their argument for null; the others
 * pass values, null included, to the DAO.
 */
package com.miverix.altarbell.repositories;

import com.miverix.altarbell.database.LocalNotificationDAO;
import com.miverix.altarbell.model.LocalNotification;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Bridges to the DAO's suspend functions: each returns COROUTINE_SUSPENDED while pending, else the result.
public final class LocalNotificationRepository {
    /**
     * Sole dependency, given at construction and never reassigned.
     */
    private final LocalNotificationDAO notificationDAO;

    public LocalNotificationRepository(LocalNotificationDAO notificationDAO) {
        this.notificationDAO = notificationDAO;
    }

    /**
     * The notification goes to the DAO unchecked, so a null value reaches it.
     */
    public final Object delete(LocalNotification notification,  Continuation<? super Unit> continuation) {
        Object result = this.notificationDAO.delete(notification, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object deleteAllNotifications( Continuation<? super Unit> continuation) {
        Object result = this.notificationDAO.deleteAllNotifications(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Removes by id instead of by entity; the id is passed through as given.
     */
    public final Object deleteWithId(String id,  Continuation<? super Unit> continuation) {
        Object result = this.notificationDAO.deleteWithId(id, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Read methods return the DAO's result itself, either the sentinel or the finished list.
     */
    public final Object getActiveNotifications( Continuation<? super List<LocalNotification>> continuation) {
        return this.notificationDAO.getActiveNotifications(continuation);
    }

    public final Object getAllNotifications( Continuation<? super List<LocalNotification>> continuation) {
        return this.notificationDAO.getAllNotifications(continuation);
    }

    /**
     * The result may be one notification or the sentinel; no mapping is applied.
     */
    public final Object getNotificationWiththisId(String notificationId,  Continuation<? super LocalNotification> continuation) {
        return this.notificationDAO.getNotificationWithThisId(notificationId, continuation);
    }

    /**
     * Throws NullPointerException before the DAO sees a null notification.
     */
    public final Object insert( LocalNotification notification,  Continuation<? super Unit> continuation) {
        Objects.requireNonNull(notification);
        Object result = this.notificationDAO.insert(notification, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Same null check as insert.
     */
    public final Object update(LocalNotification notification, Continuation<? super Unit> continuation) {
        Objects.requireNonNull(notification);
        Object result = this.notificationDAO.update(notification, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Both the id and the days value are single strings, passed through without checks.
     */
    public final Object updateNotificationAlarmDays( String notificationId,  String alarmDays,  Continuation<? super Unit> continuation) {
        Object result = this.notificationDAO.updateNotificationAlarmDays(notificationId, alarmDays, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object updateNotificationAlarmIds( String notificationId,  String ids,  Continuation<? super Unit> continuation) {
        Object result = this.notificationDAO.updateNotificationAlarmIds(notificationId, ids, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Takes the flag as an int and identifies the notification by uuid; neither is checked.
     */
    public final Object updateNotificationStatus( int isActive,  String uuid,  Continuation<? super Unit> continuation) {
        Object result = this.notificationDAO.updateNotificationStatus(isActive, uuid, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
