/*
 * Implements the Room database around one table, NotificationDBObject, which holds notifications.
 * createOpenHelper wraps a schema-version-1 RoomOpenHelper delegate in the configured SQLite
 * helper factory. The delegate creates and drops the table, stores the schema identity hash,
 * forwards create and open events to registered callbacks, and checks the table's shape after a
 * migration. createInvalidationTracker registers the same table, and notificationDao lazily builds
 * one NotificationDaoImpl bound to this database and returns it on every later call.
 */
package com.es.triv.dbops;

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

public final class MuqablaDataBase_Impl extends MuqablaDataBase {
  /**
   * volatile so a thread reading outside the lock in notificationDao sees a fully built DAO once
   * another thread has stored it.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version; an existing file with a different version goes through migration,
    // after which validateMigration checks the result.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; every other column is
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDBObject` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationBy` TEXT, `notificationDateTime` TEXT, `statusOfReadUnread` TEXT, `bonusAmount` TEXT, `causeOfFCM` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares the hash stored here with the first hash passed at the end of
        // this constructor call to detect a schema change without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da771c31e4c4caacc93c3caeba8b8734')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `NotificationDBObject`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check covers a database built with no callback list.
        if (MuqablaDataBase_Impl.this.mCallbacks != null) {
          int _size = MuqablaDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MuqablaDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and change tracking is set up before user callbacks run, so
        // callbacks already see a tracked database.
        MuqablaDataBase_Impl.this.mDatabase = _db;
        MuqablaDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (MuqablaDataBase_Impl.this.mCallbacks != null) {
          int _size = MuqablaDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MuqablaDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape: six columns, where id is the only primary-key column (position 1) and is
        // NOT NULL, the rest are nullable with position 0, and there are no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsNotificationDBObject = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationDBObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationDBObject.put("notificationBy", new TableInfo.Column("notificationBy", "TEXT", false, 0));
        _columnsNotificationDBObject.put("notificationDateTime", new TableInfo.Column("notificationDateTime", "TEXT", false, 0));
        _columnsNotificationDBObject.put("statusOfReadUnread", new TableInfo.Column("statusOfReadUnread", "TEXT", false, 0));
        _columnsNotificationDBObject.put("bonusAmount", new TableInfo.Column("bonusAmount", "TEXT", false, 0));
        _columnsNotificationDBObject.put("causeOfFCM", new TableInfo.Column("causeOfFCM", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDBObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationDBObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationDBObject = new TableInfo("NotificationDBObject", _columnsNotificationDBObject, _foreignKeysNotificationDBObject, _indicesNotificationDBObject);
        // Any difference from the real table, such as a missing column or a changed type, throws
        // IllegalStateException with both descriptions.
        final TableInfo _existingNotificationDBObject = TableInfo.read(_db, "NotificationDBObject");
        if (!_infoNotificationDBObject.equals(_existingNotificationDBObject)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationDBObject(com.es.triv.dbops.NotificationDBObject).\n"
                  + " Expected:\n" + _infoNotificationDBObject + "\n"
                  + " Found:\n" + _existingNotificationDBObject);
        }
      }
    }, "da771c31e4c4caacc93c3caeba8b8734", "a4b2a3af8f3df5f99b5402d5328fa2c0");
    // The RoomOpenHelper is the SQLite callback, so the helper's create, upgrade and open events
    // reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches only NotificationDBObject.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationDBObject");
  }

  // removes every row of the notification table in one transaction
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationDBObject`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls back the delete if it threw before being marked successful.
      super.endTransaction();
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked creation: the lock is taken only while no DAO exists, and the second check
    // stops two threads from each building one.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
