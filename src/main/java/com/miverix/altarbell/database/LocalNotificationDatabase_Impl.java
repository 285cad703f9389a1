package com.miverix.altarbell.database;

import android.content.Context;

import e.x.h_2;
import e.x.j_2;
import e.x.k_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Generated storage for the one LocalNotification table. The CREATE statement, the column map in
 * onValidateSchema and the table name in createInvalidationTracker describe the same table and
 * must change together.
 */
public final class LocalNotificationDatabase_Impl extends LocalNotificationDatabase {
  private volatile LocalNotificationDAO _localNotificationDAO;

  @Override
  public e.z.a.c createOpenHelper(e.x.c configuration) {
    // The first string after this callback is the same literal that createAllTables writes into
    // room_master_table. The two must stay identical.
    final k_2 _openCallback = new k_2(configuration, new k_2.a(1) {
      // IF NOT EXISTS and INSERT OR REPLACE let this run on a file that already has the tables
      // without failing. Row 42 is overwritten, not duplicated.
      @Override
      public void createAllTables(e.z.a.b _db) {
        ((e.z.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `LocalNotification` (`notification_id` TEXT NOT NULL, `album_id` TEXT NOT NULL, `active` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `time` TEXT NOT NULL, `alarmdays` TEXT NOT NULL, `alarmids` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`notification_id`))");
        ((e.z.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((e.z.a.g.a) _db).g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd803ef9c82b849915fd328f0b2b288f4')");
      }

      @Override
      public void dropAllTables(e.z.a.b _db) {
        ((e.z.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `LocalNotification`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((j_2.b) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(e.z.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((j_2.b) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(e.z.a.b _db) {
        // The database is stored and tracking is set up before any callback receives it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((j_2.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(e.z.a.b _db) {
        e.x.r.b.a(_db);
      }

      @Override
      public void onPostMigrate(e.z.a.b _db) {
      }

      @Override
      public k_2.b onValidateSchema(e.z.a.b _db) {
        // There are eight entries, one per column created above. Only notification_id has 1 as the
        // fourth argument, which matches its PRIMARY KEY, and every column passes true, which
        // matches NOT NULL.
        final HashMap<String, e.x.r.c.a> _columnsLocalNotification = new HashMap<String, e.x.r.c.a>(8);
        _columnsLocalNotification.put("notification_id", new e.x.r.c.a("notification_id", "TEXT", true, 1, null, 1));
        _columnsLocalNotification.put("album_id", new e.x.r.c.a("album_id", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("active", new e.x.r.c.a("active", "INTEGER", true, 0, null, 1));
        _columnsLocalNotification.put("repeat", new e.x.r.c.a("repeat", "INTEGER", true, 0, null, 1));
        _columnsLocalNotification.put("time", new e.x.r.c.a("time", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("alarmdays", new e.x.r.c.a("alarmdays", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("alarmids", new e.x.r.c.a("alarmids", "TEXT", true, 0, null, 1));
        _columnsLocalNotification.put("title", new e.x.r.c.a("title", "TEXT", true, 0, null, 1));
        final HashSet<e.x.r.c.b> _foreignKeysLocalNotification = new HashSet<e.x.r.c.b>(0);
        final HashSet<e.x.r.c.d_2> _indicesLocalNotification = new HashSet<e.x.r.c.d_2>(0);
        final e.x.r.c _infoLocalNotification = new e.x.r.c("LocalNotification", _columnsLocalNotification, _foreignKeysLocalNotification, _indicesLocalNotification);
        final e.x.r.c _existingLocalNotification = e.x.r.c.a(_db, "LocalNotification");
        // On a mismatch the schema is reported as invalid, and the message carries both the
        // expected and the found description.
        if (! _infoLocalNotification.equals(_existingLocalNotification)) {
          return new k_2.b(false, "LocalNotification(com.miverix.altarbell.model.LocalNotification).\n"
                  + " Expected:\n" + _infoLocalNotification + "\n"
                  + " Found:\n" + _existingLocalNotification);
        }
        return new k_2.b(true, null);
      }
    }, "d803ef9c82b849915fd328f0b2b288f4", "4009ec1ac71d1f6e56882e6eb9ac1700");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.z.a.c.b _sqliteConfig = new e.z.a.c.b(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public h_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // LocalNotification is the only table listed, so a new table has to be added here too.
    return new h_2(this, _shadowTablesMap, _viewTables, "LocalNotification");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final e.z.a.b _db = super.getOpenHelper().g0();
    // SQLite refuses VACUUM inside a transaction, so the transaction is ended first. The
    // checkpoint and VACUUM sit in finally and run even if the DELETE throws.
    try {
      super.beginTransaction();
      ((e.z.a.g.a) _db).g.execSQL("DELETE FROM `LocalNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      ((e.z.a.g.a) _db).j(new e.z.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      if (!((e.z.a.g.a) _db).d()) {
        ((e.z.a.g.a) _db).g.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocalNotificationDAO notificationDAO() {
    // The field is volatile, so this unlocked read sees either null or a fully built DAO. The
    // locked re-check means at most one instance is ever created.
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
