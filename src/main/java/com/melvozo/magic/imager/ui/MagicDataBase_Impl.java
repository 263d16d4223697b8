/*
 * Room's implementation of MagicDataBase for schema version 1 with the single table DiamondsBean.
 * createOpenHelper gives Room a delegate that creates and drops the table, stores the schema
 * identity hash, passes create and open events to registered callbacks and checks the table's
 * shape after a migration. clearAllTables deletes every row in a transaction, then checkpoints and
 * vacuums the file. The invalidation tracker watches DiamondsBean, and getDiamondsDao lazily
 * builds one DAO per database object.
 */
package com.melvozo.magic.imager.ui;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.popup.DiamondsDao;
import app.popup.DiamondsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class MagicDataBase_Impl extends MagicDataBase {
  /**
   * Volatile so that the unlocked first read in getDiamondsDao sees a fully built DAO once another
   * thread has set it.
   */
  private volatile DiamondsDao _diamondsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version. The first hash string passed after the delegate is the same
    // identity hash that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // useOrInsertDiamondsTime is the primary key, so there can be only one row per timestamp;
        // useOrInsertDiamondsType is the one nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiamondsBean` (`insertLuckDrawNumber` INTEGER NOT NULL, `useLuckDrawNumber` INTEGER NOT NULL, `insertDiamondsNumber` INTEGER NOT NULL, `useDiamondsNumber` INTEGER NOT NULL, `useOrInsertDiamondsTime` INTEGER NOT NULL, `useOrInsertDiamondsType` TEXT, PRIMARY KEY(`useOrInsertDiamondsTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row here, so running this again still
        // leaves one hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c05fe5dc8098e2880536f59f422d2a30\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only DiamondsBean; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `DiamondsBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback count is read once, and each callback is invoked in list order.
        if (MagicDataBase_Impl.this.mCallbacks != null) {
          int _size = MagicDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MagicDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores _db in mDatabase before the tracker and the callbacks run, so they all see the same database.
        MagicDataBase_Impl.this.mDatabase = _db;
        MagicDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (MagicDataBase_Impl.this.mCallbacks != null) {
          int _size = MagicDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MagicDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The last argument of each column is its place in the primary key: 1 for the timestamp
        // and 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsDiamondsBean = new HashMap<String, TableInfo.Column>(6);
        _columnsDiamondsBean.put("insertLuckDrawNumber", new TableInfo.Column("insertLuckDrawNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("useLuckDrawNumber", new TableInfo.Column("useLuckDrawNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("insertDiamondsNumber", new TableInfo.Column("insertDiamondsNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("useDiamondsNumber", new TableInfo.Column("useDiamondsNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("useOrInsertDiamondsTime", new TableInfo.Column("useOrInsertDiamondsTime", "INTEGER", true, 1));
        _columnsDiamondsBean.put("useOrInsertDiamondsType", new TableInfo.Column("useOrInsertDiamondsType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiamondsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiamondsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiamondsBean = new TableInfo("DiamondsBean", _columnsDiamondsBean, _foreignKeysDiamondsBean, _indicesDiamondsBean);
        final TableInfo _existingDiamondsBean = TableInfo.read(_db, "DiamondsBean");
        // If the table on disk differs in any column, type, nullability, key, foreign key or
        // index, opening fails with both descriptions in the message.
        if (!_infoDiamondsBean.equals(_existingDiamondsBean)) {
          throw new IllegalStateException("Migration didn't properly handle DiamondsBean(com.melvozo.magic.imager.localmagic.DiamondsBean).\n"
                  + " Expected:\n" + _infoDiamondsBean + "\n"
                  + " Found:\n" + _existingDiamondsBean);
        }
      }
    }, "c05fe5dc8098e2880536f59f422d2a30", "51ac47218324668d76f8f6301d37e727");
    // The file name comes from the builder's configuration, and the RoomOpenHelper above handles
    // the create, open and migration events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DiamondsBean`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the DELETE throws; in that case the transaction was never marked successful,
      // so the delete is rolled back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so the file is only compacted when no
      // outer transaction is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered through this tracker are told when DiamondsBean changes.
    return new InvalidationTracker(this, "DiamondsBean");
  }

  @Override
  public DiamondsDao getDiamondsDao() {
    // Fast path without a lock once the DAO exists.
    if (_diamondsDao != null) {
      return _diamondsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still build
        // only one DiamondsDaoImpl.
        if(_diamondsDao == null) {
          _diamondsDao = new DiamondsDaoImpl(this);
        }
        return _diamondsDao;
      }
    }
  }
}
