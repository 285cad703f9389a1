/*
 * Builds and checks the SQLite file behind LocalAlarmsDatabase. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the LocalAlarm table at schema version 1, drops it for
 * destructive migration, records the open database, and on open compares the real table with the
 * expected columns. createInvalidationTracker lets observers hear of LocalAlarm changes,
 * clearAllTables empties the table off the main thread, and alarmsDao hands out one lazily made
 * LocalAlarmDao_Impl that all callers share.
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

/**
 * Storage for the one LocalAlarm table, written as Room generates it for LocalAlarmsDatabase.
 */
public final class LocalAlarmsDatabase_Impl extends LocalAlarmsDatabase {
  private volatile LocalAlarmDao _localAlarmDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The same hash string is written into room_master_table below and passed as both the identity
    // and legacy hash at the end, so a file created here matches that hash on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and alarmId is the primary key; this statement and the column
        // map in onValidateSchema must describe the same table, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalAlarm` (`alarmId` TEXT NOT NULL, `notificationId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `dateToPlay` TEXT NOT NULL, `linkToSound` TEXT NOT NULL, `linkToAlbumImage` TEXT NOT NULL, `linkToProviderImage` TEXT NOT NULL, `soundTitle` TEXT NOT NULL, `soundDescription` TEXT NOT NULL, `userName` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `soundId` TEXT NOT NULL, PRIMARY KEY(`alarmId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f0c2a6e7d4f3a9c8e1d2b3a4f5e6d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room migrates destructively; registered callbacks are then told that the data
        // was dropped.
        _db.execSQL("DROP TABLE IF EXISTS `LocalAlarm`");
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
        // The open database is stored before the invalidation tracker starts, so the tracker and
        // the callbacks after it work on this connection.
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
        // Each Column holds a name, a type, notNull, a primary-key position, a default and where
        // it was created from; alarmId has position 1, and 0 marks a column outside the key.
        final HashMap<String, TableInfo.Column> _columnsLocalAlarm = new HashMap<String, TableInfo.Column>(12);
        _columnsLocalAlarm.put("alarmId", new TableInfo.Column("alarmId", "TEXT", true, 1, null, 1));
        _columnsLocalAlarm.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("dateToPlay", new TableInfo.Column("dateToPlay", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("linkToSound", new TableInfo.Column("linkToSound", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("linkToAlbumImage", new TableInfo.Column("linkToAlbumImage", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("linkToProviderImage", new TableInfo.Column("linkToProviderImage", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("soundTitle", new TableInfo.Column("soundTitle", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("soundDescription", new TableInfo.Column("soundDescription", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsLocalAlarm.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsLocalAlarm.put("soundId", new TableInfo.Column("soundId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalAlarm = new TableInfo("LocalAlarm", _columnsLocalAlarm, _foreignKeysLocalAlarm, _indicesLocalAlarm);
        final TableInfo _existingLocalAlarm = TableInfo.read(_db, "LocalAlarm");
        // Any difference, such as a missing column or one that allows null, fails validation with
        // an Expected/Found message, and Room then will not open the database.
        if (! _infoLocalAlarm.equals(_existingLocalAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalAlarm(com.miverix.altarbell.model.LocalAlarm).\n"
                  + " Expected:\n" + _infoLocalAlarm + "\n"
                  + " Found:\n" + _existingLocalAlarm);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1f0c2a6e7d4f3a9c8e1d2b3a4f5e6d", "5b1f0c2a6e7d4f3a9c8e1d2b3a4f5e6d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A configuration without a context stops here with IllegalArgumentException, before any
    // helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LocalAlarm is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalAlarm");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalAlarm`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL checkpoint writes the deletion into the main file, and
      // VACUUM runs only outside an enclosing transaction, where SQLite refuses it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocalAlarmDao alarmsDao() {
    // Double-checked creation: the volatile field gives a fast read, and the second check under
    // the lock keeps concurrent first calls from making two DAOs.
    if (_localAlarmDao != null) {
      return _localAlarmDao;
    } else {
      synchronized(this) {
        if(_localAlarmDao == null) {
          _localAlarmDao = new LocalAlarmDao_Impl(this);
        }
        return _localAlarmDao;
      }
    }
  }
}
