/*
 * Builds and opens the SQLite database behind LocalNotificationDatabase, which holds one table,
 * LocalNotification, keyed by notification_id. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens that schema at version 1. onOpen stores the live
 * database and starts the invalidation tracker, which createInvalidationTracker sets to watch only
 * LocalNotification. clearAllTables empties the table and compacts the file, and notificationDAO
 * lazily creates one shared DAO bound to this database.
 */
package com.miverix.altarbell.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LocalNotificationDatabase_Impl extends LocalNotificationDatabase {
  /**
   * Volatile so that a DAO published under the lock in notificationDAO is seen fully built by
   * threads that read it without locking.
   */
  private volatile LocalNotificationDAO _localNotificationDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Version 1 is the schema version, and the hash strings let Room tell whether an existing file
    // was built from this same schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalNotification` (`notification_id` TEXT NOT NULL, `album_id` TEXT NOT NULL, `active` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `time` TEXT NOT NULL, `alarmdays` TEXT NOT NULL, `alarmids` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`notification_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash next to the new table, so later opens can compare it
        // with the hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd803ef9c82b849915fd328f0b2b288f4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LocalNotification`");
        // Registered callbacks hear that the old data was discarded only after the table is
        // already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set before any user onOpen callback
        // runs, so those callbacks see a fully initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of LocalNotification column by column: every column is NOT
        // NULL, and only notification_id has primary key position 1 while the others have 0.
        final HashMap<String, TableInfo.Column> _columnsLocalNotification = new HashMap<String, TableInfo.Column>(8);
        _columnsLocalNotification.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 1, null, 1));
        _columnsLocalNotification.put("album_id", new TableInfo.Column("album_id", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsLocalNotification.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, 1));
        _columnsLocalNotification.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("alarmdays", new TableInfo.Column("alarmdays", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("alarmids", new TableInfo.Column("alarmids", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalNotification = new TableInfo("LocalNotification", _columnsLocalNotification, _foreignKeysLocalNotification, _indicesLocalNotification);
        final TableInfo _existingLocalNotification = TableInfo.read(_db, "LocalNotification");
        // Any difference from the table read back from the file, including foreign keys and
        // indices, fails validation, and the message shows both the Expected and the Found
        // descriptions.
        if (! _infoLocalNotification.equals(_existingLocalNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalNotification(com.miverix.altarbell.model.LocalNotification).\n"
                  + " Expected:\n" + _infoLocalNotification + "\n"
                  + " Found:\n" + _existingLocalNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d803ef9c82b849915fd328f0b2b288f4", "4009ec1ac71d1f6e56882e6eb9ac1700");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so change
    // tracking covers LocalNotification alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalNotification");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls, since the delete, the checkpoint and VACUUM below all block on
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whether or not the delete succeeded. The full WAL checkpoint
      // writes logged pages into the main file so that VACUUM can then shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocalNotificationDAO notificationDAO() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (_localNotificationDAO != null) {
      return _localNotificationDAO;
    } else {
      synchronized(this) {
        if(_localNotificationDAO == null) {
          _localNotificationDAO = new LocalNotificationDAO_Impl(this);
        }
        return _localNotificationDAO;
      }
    }
  }
}
