/*
 * Provides the LocalNotification database operations as suspending calls, each handed to
 * CoroutinesRoom.execute along with the shared RoomDatabase and the caller's continuation. Writes
 * use insertion, deletion and update adapters, or reusable single-purpose statements, that the
 * constructor builds once; each binds LocalNotification fields to fixed parameter positions. Every
 * write runs inside beginTransaction, setTransactionSuccessful and endTransaction, so an exception
 * rolls it back, and any shared statement it acquired is released afterwards. Reads acquire a
 * pooled RoomSQLiteQuery and map cursor columns by name into LocalNotification objects. They close
 * the cursor and release the query in finally.
 */
package com.miverix.altarbell.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miverix.altarbell.model.LocalNotification;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one database reference and eight statement holders, all final and set in the constructor,
 * so every method can run as soon as the object exists.
 */
public final class LocalNotificationDAO_Impl implements LocalNotificationDAO {
  /**
   * Database that every method runs its transactions and queries against; the same instance is
   * handed to each adapter and shared statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole LocalNotification row and replaces any existing row it conflicts with.
   */
  private final EntityInsertionAdapter<LocalNotification> __insertionAdapterOfLocalNotification;

  /**
   * Removes the row whose notification_id equals the passed entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<LocalNotification> __deletionAdapterOfLocalNotification;

  /**
   * Rewrites every column of the row whose notification_id matches the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<LocalNotification> __updateAdapterOfLocalNotification;

  /**
   * Reusable holders for the single-purpose statements below; each one is acquired, bound, run and
   * released by exactly one method.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationAlarmIds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationAlarmDays;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  /**
   * Only builds the holder objects; no SQL runs against the database here.
   */
  public LocalNotificationDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalNotification = new EntityInsertionAdapter<LocalNotification>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity whose unique values clash with an existing row replaces that
        // row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `LocalNotification` (`notification_id`,`album_id`,`active`,`repeat`,`time`,`alarmdays`,`alarmids`,`title`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNotification value) {
        if (value.getNotification_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotification_id());
        }
        if (value.getAlbum_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbum_id());
        }
        // active and repeat are primitive ints, so they need no null check and are stored as
        // SQLite integers.
        stmt.bindLong(3, value.getActive());
        stmt.bindLong(4, value.getRepeat());
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getAlarmdays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlarmdays());
        }
        if (value.getAlarmids() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlarmids());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfLocalNotification = new EntityDeletionOrUpdateAdapter<LocalNotification>(__db) {
      @Override
      public String createQuery() {
        // Only notification_id is bound, so the entity's other fields play no part; a null id
        // binds NULL, and NULL = NULL is never true in SQL, so nothing is deleted.
        return "DELETE FROM `LocalNotification` WHERE `notification_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNotification value) {
        if (value.getNotification_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotification_id());
        }
      }
    };
    this.__updateAdapterOfLocalNotification = new EntityDeletionOrUpdateAdapter<LocalNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw. The SET value and
        // the WHERE key for notification_id both come from the same entity, so this update can
        // never move a row to a new id.
        return "UPDATE OR ABORT `LocalNotification` SET `notification_id` = ?,`album_id` = ?,`active` = ?,`repeat` = ?,`time` = ?,`alarmdays` = ?,`alarmids` = ?,`title` = ? WHERE `notification_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNotification value) {
        if (value.getNotification_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotification_id());
        }
        if (value.getAlbum_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbum_id());
        }
        stmt.bindLong(3, value.getActive());
        stmt.bindLong(4, value.getRepeat());
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getAlarmdays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlarmdays());
        }
        if (value.getAlarmids() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlarmids());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        // Key for the WHERE clause
        if (value.getNotification_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNotification_id());
        }
      }
    };
    this.__preparedStmtOfDeleteWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM LocalNotification WHERE notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationAlarmIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new alarmids string and parameter 2 the target notification_id,
        // matching the binding order in updateNotificationAlarmIds.
        final String _query = "UPDATE LocalNotification SET alarmids = ? WHERE notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationAlarmDays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalNotification SET alarmdays = ? WHERE notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalNotification SET active = ? WHERE notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it empties the whole table.
        final String _query = "DELETE FROM LocalNotification";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LocalNotification notification, final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the work is a transaction; the Object returned is either
    // the finished result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalNotification.insert(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final LocalNotification notification, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing row is not an error: handle simply changes nothing, and its row count is not
          // used.
          __deletionAdapterOfLocalNotification.handle(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final LocalNotification notification, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row is matched by the entity's notification_id; if no row matches, nothing changes
          // and no exception is thrown.
          __updateAdapterOfLocalNotification.handle(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteWithId(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. It is released
        // only after endTransaction, so the holder gets it back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithId.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded, so deleting an unknown id returns normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWithId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllNotifications(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes no bind arguments; the statement is used exactly as built.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllNotifications.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getNotificationWithThisId(final String id,
      final Continuation<? super LocalNotification> continuation) {
    final String _sql = "SELECT * FROM LocalNotification where notification_id = ?";
    // A pooled query sized for one bind argument. It is bound here on the caller's thread and
    // released inside the callable once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<LocalNotification>() {
      @Override
      public LocalNotification call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once, before any row is read; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAlarmdays = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmdays");
          final int _cursorIndexOfAlarmids = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmids");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final LocalNotification _result;
          // Only the first row is mapped, and any further rows with the same id are ignored; with
          // no matching row the method returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpNotification_id;
            // getString gives null for a NULL column, so nullable string fields come back as null.
            _tmpNotification_id = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpAlbum_id;
            _tmpAlbum_id = _cursor.getString(_cursorIndexOfAlbumId);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpRepeat;
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpAlarmdays;
            _tmpAlarmdays = _cursor.getString(_cursorIndexOfAlarmdays);
            final String _tmpAlarmids;
            _tmpAlarmids = _cursor.getString(_cursorIndexOfAlarmids);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result = new LocalNotification(_tmpNotification_id,_tmpAlbum_id,_tmpActive,_tmpRepeat,_tmpTime,_tmpAlarmdays,_tmpAlarmids,_tmpTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllNotifications(final Continuation<? super List<LocalNotification>> continuation) {
    final String _sql = "SELECT * FROM LocalNotification";
    // The 0 passed to acquire matches the query's lack of bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LocalNotification>>() {
      @Override
      public List<LocalNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAlarmdays = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmdays");
          final int _cursorIndexOfAlarmids = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmids");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Sized to the cursor's row count, so the list does not grow while it is filled; an
          // empty table yields an empty list, never null.
          final List<LocalNotification> _result = new ArrayList<LocalNotification>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once, in the order the
          // cursor returns them.
          while(_cursor.moveToNext()) {
            final LocalNotification _item;
            final String _tmpNotification_id;
            _tmpNotification_id = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpAlbum_id;
            _tmpAlbum_id = _cursor.getString(_cursorIndexOfAlbumId);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpRepeat;
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpAlarmdays;
            _tmpAlarmdays = _cursor.getString(_cursorIndexOfAlarmdays);
            final String _tmpAlarmids;
            _tmpAlarmids = _cursor.getString(_cursorIndexOfAlarmids);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new LocalNotification(_tmpNotification_id,_tmpAlbum_id,_tmpActive,_tmpRepeat,_tmpTime,_tmpAlarmdays,_tmpAlarmids,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNotificationAlarmIds(final String alarmids, final String notificationid,
      final Continuation<? super Unit> continuation) {
    // Changes only the alarmids column. For example, ("abc", "n1") sets alarmids to "abc" on the
    // row with id n1 and leaves its other columns as they were.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationAlarmIds.acquire();
        if (alarmids == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, alarmids);
        }
        if (notificationid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, notificationid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNotificationAlarmIds.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNotificationAlarmDays(final String alarmdays, final String notificationid,
      final Continuation<? super Unit> continuation) {
    // Same pattern as the alarmids update, touching only the alarmdays column of the matching row.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationAlarmDays.acquire();
        if (alarmdays == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, alarmdays);
        }
        if (notificationid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, notificationid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNotificationAlarmDays.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNotificationStatus(final int active, final String notificationid,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationStatus.acquire();
        // The int is widened to long and stored as given; only a value of exactly 1 makes the row
        // appear in getActiveNotifications.
        _stmt.bindLong(1, active);
        if (notificationid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, notificationid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNotificationStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getActiveNotifications(final Continuation<? super List<LocalNotification>> continuation) {
    // Filters on active = 1 exactly. Rows with active 1, 0 and 2 yield a one-element list, and a
    // NULL active is left out as well.
    final String _sql = "SELECT * FROM LocalNotification where active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LocalNotification>>() {
      @Override
      public List<LocalNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAlarmdays = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmdays");
          final int _cursorIndexOfAlarmids = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmids");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<LocalNotification> _result = new ArrayList<LocalNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalNotification _item;
            final String _tmpNotification_id;
            _tmpNotification_id = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpAlbum_id;
            _tmpAlbum_id = _cursor.getString(_cursorIndexOfAlbumId);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpRepeat;
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpAlarmdays;
            _tmpAlarmdays = _cursor.getString(_cursorIndexOfAlarmdays);
            final String _tmpAlarmids;
            _tmpAlarmids = _cursor.getString(_cursorIndexOfAlarmids);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new LocalNotification(_tmpNotification_id,_tmpAlbum_id,_tmpActive,_tmpRepeat,_tmpTime,_tmpAlarmdays,_tmpAlarmids,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query frees both resources even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
