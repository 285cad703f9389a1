/*
 * Stores and reads LocalAlarm rows in a Room database through a suspend-style API, where every
 * method wraps its SQL in a Callable and hands it to CoroutinesRoom.execute together with the
 * caller's Continuation. The write methods (insert, update, the three deletes and the two
 * image-path updates) pass true as the transaction flag and also open their own transaction, so a
 * failure rolls the change back. The read methods pass false, bind their arguments before
 * execution and turn each cursor row into a LocalAlarm by looking up column indexes by name. The
 * adapters and shared statements are built once in the constructor and reused by every call. A
 * shared statement must be acquired before binding and released after the transaction ends.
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

import com.miverix.altarbell.model.LocalAlarm;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalAlarmDao_Impl implements LocalAlarmDao {
  // Single database that every adapter and statement below is bound to; also used to open
  // transactions and run the SELECT queries.
  private final RoomDatabase __db;

  // Writes a whole LocalAlarm with INSERT OR REPLACE, so a row that collides with an existing key
  // or unique value is overwritten instead of making the insert fail.
  private final EntityInsertionAdapter<LocalAlarm> __insertionAdapterOfLocalAlarm;

  // Rewrites every column of the row whose alarmId equals the given alarm's alarmId; with OR ABORT
  // a constraint conflict aborts the statement instead of replacing rows.
  private final EntityDeletionOrUpdateAdapter<LocalAlarm> __updateAdapterOfLocalAlarm;

  // Compiled statements that are held for reuse; each method acquires one, binds it, runs it and
  // releases it, so the same SQL is not prepared again on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmsWitThisNotificationId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmsWitThisDateToPlay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAlarms;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlarmWithProviderImagePath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlarmWithAlbumImagePath;

  public LocalAlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalAlarm = new EntityInsertionAdapter<LocalAlarm>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 12, and bind below must use exactly
        // the same order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `LocalAlarm` (`alarmId`,`notificationId`,`albumId`,`dateToPlay`,`linkToSound`,`linkToAlbumImage`,`linkToProviderImage`,`soundTitle`,`soundDescription`,`userName`,`isActive`,`soundId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAlarm value) {
        // Each nullable string property is bound as SQL NULL when absent, because bindString does
        // not accept a null value; the same pattern repeats for every string column.
        if (value.getAlarmId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlarmId());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumId());
        }
        if (value.getDateToPlay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateToPlay());
        }
        if (value.getLinkToSound() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLinkToSound());
        }
        if (value.getLinkToAlbumImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkToAlbumImage());
        }
        if (value.getLinkToProviderImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkToProviderImage());
        }
        if (value.getSoundTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSoundTitle());
        }
        if (value.getSoundDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSoundDescription());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserName());
        }
        // isActive has no null branch because it is bound as a number; reads get it back with
        // getInt.
        stmt.bindLong(11, value.isActive());
        if (value.getSoundId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSoundId());
        }
      }
    };
    this.__updateAdapterOfLocalAlarm = new EntityDeletionOrUpdateAdapter<LocalAlarm>(__db) {
      @Override
      public String createQuery() {
        // Twelve SET placeholders followed by a thirteenth in the WHERE clause, which receives the
        // alarm's current alarmId.
        return "UPDATE OR ABORT `LocalAlarm` SET `alarmId` = ?,`notificationId` = ?,`albumId` = ?,`dateToPlay` = ?,`linkToSound` = ?,`linkToAlbumImage` = ?,`linkToProviderImage` = ?,`soundTitle` = ?,`soundDescription` = ?,`userName` = ?,`isActive` = ?,`soundId` = ? WHERE `alarmId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAlarm value) {
        if (value.getAlarmId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlarmId());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumId());
        }
        if (value.getDateToPlay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateToPlay());
        }
        if (value.getLinkToSound() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLinkToSound());
        }
        if (value.getLinkToAlbumImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkToAlbumImage());
        }
        if (value.getLinkToProviderImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkToProviderImage());
        }
        if (value.getSoundTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSoundTitle());
        }
        if (value.getSoundDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSoundDescription());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserName());
        }
        // Position 11 is isActive, in the same position as in the insert binder, so both SQL
        // strings share one column layout.
        stmt.bindLong(11, value.isActive());
        if (value.getSoundId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSoundId());
        }
        // Binding alarmId again for the WHERE clause means an update can never change a row's
        // alarmId; it only rewrites it with the same value. A null alarmId gives WHERE alarmId =
        // NULL, which matches no row, so nothing is updated.
        if (value.getAlarmId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlarmId());
        }
      }
    };
    this.__preparedStmtOfDeleteAlarmsWitThisNotificationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this notificationId, not just one; a null argument matches
        // nothing, because comparing with NULL is never true in SQL.
        final String _query = "DELETE FROM LocalAlarm WHERE notificationId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlarmsWitThisDateToPlay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose stored dateToPlay text equals the argument exactly; a value
        // stored in another format for the same day is left in place.
        final String _query = "DELETE FROM LocalAlarm WHERE dateToPlay = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAlarms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete that empties the LocalAlarm table.
        final String _query = "DELETE FROM LocalAlarm";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlarmWithProviderImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only linkToProviderImage and leaves the other columns unchanged; every row matching
        // both notificationId and dateToPlay is changed, so duplicates for that pair all get the
        // same path.
        final String _query = "UPDATE LocalAlarm SET linkToProviderImage = ? WHERE notificationId = ? AND dateToPlay = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlarmWithAlbumImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the provider-image update but for linkToAlbumImage; placeholder 1 is the new
        // path, 2 the notificationId and 3 the dateToPlay.
        final String _query = "UPDATE LocalAlarm SET linkToAlbumImage = ? WHERE notificationId = ? AND dateToPlay = ? ";
        return _query;
      }
    };
  }

  // Runs the INSERT OR REPLACE for one alarm in a write transaction and completes the Continuation
  // with Unit; the Object return type is the suspend-call form the interface requires.
  @Override
  public Object insert(final LocalAlarm alarms, final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
          // block rolls the insert back, so no partial row is left.
          __insertionAdapterOfLocalAlarm.insert(alarms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg0);
  }

  // Rewrites the stored alarm with a matching alarmId; the count of affected rows that handle
  // returns is dropped, so an alarm that is not in the table produces no change and no error.
  @Override
  public Object update(final LocalAlarm alarms, final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocalAlarm.handle(alarms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg0);
  }

  // Deletes all alarms carrying the given notificationId inside a write transaction and resumes
  // with Unit.
  @Override
  public Object deleteAlarmsWitThisNotificationId(final String id,
      final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarmsWitThisNotificationId.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction opens; the acquired statement is used only
        // inside this call, so binding early does not affect other callers.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and sits in the finally block, so the shared
          // statement is returned even when the delete throws.
          __preparedStmtOfDeleteAlarmsWitThisNotificationId.release(_stmt);
        }
      }
    }, arg0);
  }

  // Deletes every alarm whose dateToPlay equals the argument; for example, two alarms stored with
  // the same dateToPlay and different notificationIds are both removed.
  @Override
  public Object deleteAlarmsWitThisDateToPlay(final String dateToPlay,
      final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarmsWitThisDateToPlay.acquire();
        int _argIndex = 1;
        if (dateToPlay == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dateToPlay);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAlarmsWitThisDateToPlay.release(_stmt);
        }
      }
    }, arg0);
  }

  // Clears all alarms in one statement inside a write transaction; nothing is bound because the
  // SQL has no placeholders.
  @Override
  public Object deleteAllAlarms(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAlarms.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAlarms.release(_stmt);
        }
      }
    }, arg0);
  }

  // Argument positions follow the SQL: provImgPath fills the SET value, notificationid and
  // datetoplay fill the WHERE clause. For example, calling it with "p", "7" and "d" sets
  // linkToProviderImage to "p" on every row whose notificationId is "7" and whose dateToPlay is
  // "d".
  @Override
  public Object updateAlarmWithProviderImagePath(final String provImgPath,
      final String notificationid, final String datetoplay, final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlarmWithProviderImagePath.acquire();
        int _argIndex = 1;
        // A null path is written as NULL and clears the stored link; it does not leave the old
        // value in place.
        if (provImgPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, provImgPath);
        }
        _argIndex = 2;
        // A null notificationid or datetoplay makes the WHERE clause match no row, so the call
        // changes nothing and raises no error.
        if (notificationid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, notificationid);
        }
        _argIndex = 3;
        if (datetoplay == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, datetoplay);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAlarmWithProviderImagePath.release(_stmt);
        }
      }
    }, arg0);
  }

  // Same flow as the provider-image method but writes linkToAlbumImage; the same null rules apply
  // to each of the three arguments.
  @Override
  public Object updateAlarmWithAlbumImagePath(final String imgPath,
      final String notificationid, final String datetoplay, final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlarmWithAlbumImagePath.acquire();
        int _argIndex = 1;
        if (imgPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imgPath);
        }
        _argIndex = 2;
        if (notificationid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, notificationid);
        }
        _argIndex = 3;
        if (datetoplay == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, datetoplay);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAlarmWithAlbumImagePath.release(_stmt);
        }
      }
    }, arg0);
  }

  // Returns all alarms whose dateToPlay equals the argument; with no match it returns an empty
  // list, never null.
  @Override
  public Object getAlarmsForDay(final String dateToPlay,
      final Continuation<? super List<LocalAlarm>> arg0) {
    // The pooled query is sized for one argument and bound here, before execute runs; it goes back
    // to the pool only in the Callable's finally block, after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalAlarm WHERE dateToPlay = ?", 1);
    int _argIndex = 1;
    if (dateToPlay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateToPlay);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<LocalAlarm>>() {
      @Override
      public List<LocalAlarm> call() throws Exception {
        // The arguments mean no cursor copy and no cancellation signal; the cursor is read
        // directly and closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the loop, so SELECT * column order does not
          // matter; a missing column throws here instead of reading the wrong data.
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfDateToPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToPlay");
          final int _cursorIndexOfLinkToSound = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToSound");
          final int _cursorIndexOfLinkToAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToAlbumImage");
          final int _cursorIndexOfLinkToProviderImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToProviderImage");
          final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
          final int _cursorIndexOfSoundDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "soundDescription");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          // The list is presized to the row count to avoid regrowth while rows are added.
          final List<LocalAlarm> _result = new ArrayList<LocalAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalAlarm _item;
            final String _tmpAlarmId;
            // getString returns null for SQL NULL, so columns stored as NULL come back as null
            // properties.
            _tmpAlarmId = _cursor.getString(_cursorIndexOfAlarmId);
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpAlbumId;
            _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            final String _tmpDateToPlay;
            _tmpDateToPlay = _cursor.getString(_cursorIndexOfDateToPlay);
            final String _tmpLinkToSound;
            _tmpLinkToSound = _cursor.getString(_cursorIndexOfLinkToSound);
            final String _tmpLinkToAlbumImage;
            _tmpLinkToAlbumImage = _cursor.getString(_cursorIndexOfLinkToAlbumImage);
            final String _tmpLinkToProviderImage;
            _tmpLinkToProviderImage = _cursor.getString(_cursorIndexOfLinkToProviderImage);
            final String _tmpSoundTitle;
            _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
            final String _tmpSoundDescription;
            _tmpSoundDescription = _cursor.getString(_cursorIndexOfSoundDescription);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final String _tmpSoundId;
            _tmpSoundId = _cursor.getString(_cursorIndexOfSoundId);
            // The constructor takes the values by position, so this argument order must match
            // LocalAlarm's constructor parameter order exactly.
            _item = new LocalAlarm(_tmpAlarmId,_tmpNotificationId,_tmpAlbumId,_tmpDateToPlay,_tmpLinkToSound,_tmpLinkToAlbumImage,_tmpLinkToProviderImage,_tmpSoundTitle,_tmpSoundDescription,_tmpUserName,_tmpIsActive,_tmpSoundId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Looks up one alarm for a dateToPlay and notificationId pair and resumes with it, or with null
  // when no row matches.
  @Override
  public Object getAlarmfortoday(final String dateToPlay, final String notificationId,
      final Continuation<? super LocalAlarm> arg0) {
    // When several rows share the pair, ORDER BY alarmId DESC LIMIT 1 keeps only the row whose
    // alarmId sorts highest under SQLite's comparison of the stored values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalAlarm WHERE dateToPlay = ? AND notificationId = ? ORDER BY alarmId DESC LIMIT 1", 2);
    int _argIndex = 1;
    if (dateToPlay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateToPlay);
    }
    _argIndex = 2;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    // The transaction flag is false because this only reads; both arguments are already bound at
    // this point.
    return CoroutinesRoom.execute(__db, false, new Callable<LocalAlarm>() {
      @Override
      public LocalAlarm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfDateToPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToPlay");
          final int _cursorIndexOfLinkToSound = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToSound");
          final int _cursorIndexOfLinkToAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToAlbumImage");
          final int _cursorIndexOfLinkToProviderImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToProviderImage");
          final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
          final int _cursorIndexOfSoundDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "soundDescription");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          final LocalAlarm _result;
          // With LIMIT 1 at most one row is read; an empty cursor makes moveToFirst return false,
          // which leads to the null result.
          if(_cursor.moveToFirst()) {
            final String _tmpAlarmId;
            _tmpAlarmId = _cursor.getString(_cursorIndexOfAlarmId);
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpAlbumId;
            _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            final String _tmpDateToPlay;
            _tmpDateToPlay = _cursor.getString(_cursorIndexOfDateToPlay);
            final String _tmpLinkToSound;
            _tmpLinkToSound = _cursor.getString(_cursorIndexOfLinkToSound);
            final String _tmpLinkToAlbumImage;
            _tmpLinkToAlbumImage = _cursor.getString(_cursorIndexOfLinkToAlbumImage);
            final String _tmpLinkToProviderImage;
            _tmpLinkToProviderImage = _cursor.getString(_cursorIndexOfLinkToProviderImage);
            final String _tmpSoundTitle;
            _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
            final String _tmpSoundDescription;
            _tmpSoundDescription = _cursor.getString(_cursorIndexOfSoundDescription);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final String _tmpSoundId;
            _tmpSoundId = _cursor.getString(_cursorIndexOfSoundId);
            _result = new LocalAlarm(_tmpAlarmId,_tmpNotificationId,_tmpAlbumId,_tmpDateToPlay,_tmpLinkToSound,_tmpLinkToAlbumImage,_tmpLinkToProviderImage,_tmpSoundTitle,_tmpSoundDescription,_tmpUserName,_tmpIsActive,_tmpSoundId);
          } else {
            // Null covers both no data for that day and null arguments, since a NULL comparison
            // matches nothing.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are released on every path, including when a column lookup
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Returns every stored alarm; the SQL has no ORDER BY, so callers must not rely on the order of
  // the list.
  @Override
  public Object getAllAlarms(final Continuation<? super List<LocalAlarm>> arg0) {
    // A zero argument count because the query has no placeholders; it is still acquired from the
    // pool and released after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalAlarm", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LocalAlarm>>() {
      @Override
      public List<LocalAlarm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfDateToPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToPlay");
          final int _cursorIndexOfLinkToSound = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToSound");
          final int _cursorIndexOfLinkToAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToAlbumImage");
          final int _cursorIndexOfLinkToProviderImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToProviderImage");
          final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
          final int _cursorIndexOfSoundDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "soundDescription");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          // The list starts empty and stays empty when the table has no rows.
          final List<LocalAlarm> _result = new ArrayList<LocalAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalAlarm _item;
            final String _tmpAlarmId;
            _tmpAlarmId = _cursor.getString(_cursorIndexOfAlarmId);
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpAlbumId;
            _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            final String _tmpDateToPlay;
            _tmpDateToPlay = _cursor.getString(_cursorIndexOfDateToPlay);
            final String _tmpLinkToSound;
            _tmpLinkToSound = _cursor.getString(_cursorIndexOfLinkToSound);
            final String _tmpLinkToAlbumImage;
            _tmpLinkToAlbumImage = _cursor.getString(_cursorIndexOfLinkToAlbumImage);
            final String _tmpLinkToProviderImage;
            _tmpLinkToProviderImage = _cursor.getString(_cursorIndexOfLinkToProviderImage);
            final String _tmpSoundTitle;
            _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
            final String _tmpSoundDescription;
            _tmpSoundDescription = _cursor.getString(_cursorIndexOfSoundDescription);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final String _tmpSoundId;
            _tmpSoundId = _cursor.getString(_cursorIndexOfSoundId);
            // Built with the same positional order as in the other two readers, so a change to
            // LocalAlarm's constructor must be mirrored in all three.
            _item = new LocalAlarm(_tmpAlarmId,_tmpNotificationId,_tmpAlbumId,_tmpDateToPlay,_tmpLinkToSound,_tmpLinkToAlbumImage,_tmpLinkToProviderImage,_tmpSoundTitle,_tmpSoundDescription,_tmpUserName,_tmpIsActive,_tmpSoundId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query matches the order used in the other
          // readers and runs even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
