package com.melvozo.magic.imager.ui;

import androidx.room.f_2;

import app.popup.DiamondsDao;
import app.popup.DiamondsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema for MagicDataBase: one DiamondsBean table keyed by useOrInsertDiamondsTime.
 */
public final class MagicDataBase_Impl extends MagicDataBase {
  private volatile DiamondsDao _diamondsDao;

  @Override
  protected f1.c_2 e(androidx.room.a_2 config) {
    final f_2 _openCallback = new f_2(config, new f_2.a_2(1) {
      @Override
      public void a(f1.b_2 _db) {
        // Only useOrInsertDiamondsType may be null; the other five columns are NOT NULL.
        _db.k("CREATE TABLE IF NOT EXISTS `DiamondsBean` (`insertLuckDrawNumber` INTEGER NOT NULL, `useLuckDrawNumber` INTEGER NOT NULL, `insertDiamondsNumber` INTEGER NOT NULL, `useDiamondsNumber` INTEGER NOT NULL, `useOrInsertDiamondsTime` INTEGER NOT NULL, `useOrInsertDiamondsType` TEXT, PRIMARY KEY(`useOrInsertDiamondsTime`))");
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string as the first hash passed at the end of the callback; change
        // both together with the schema.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c05fe5dc8098e2880536f59f422d2a30\")");
      }

      @Override
      public void b(f1.b_2 _db) {
        // Drops only DiamondsBean; room_master_table is kept.
        _db.k("DROP TABLE IF EXISTS `DiamondsBean`");
      }

      @Override
      protected void c(f1.b_2 _db) {
        if (MagicDataBase_Impl.this.g != null) {
          int _size = MagicDataBase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            MagicDataBase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(f1.b_2 _db) {
        // Stores _db in a before l and the g entries run, so they all see the same database.
        MagicDataBase_Impl.this.a = _db;
        MagicDataBase_Impl.this.l(_db);
        if (MagicDataBase_Impl.this.g != null) {
          int _size = MagicDataBase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            MagicDataBase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void e(f1.b_2 _db) {
        // Must match the CREATE statement above column for column: name, type, NOT NULL flag and
        // primary-key position (1 only for the time column).
        final HashMap<String, e1.a_2.a_3> _columnsDiamondsBean = new HashMap<String, e1.a_2.a_3>(6);
        _columnsDiamondsBean.put("insertLuckDrawNumber", new e1.a_2.a_3("insertLuckDrawNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("useLuckDrawNumber", new e1.a_2.a_3("useLuckDrawNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("insertDiamondsNumber", new e1.a_2.a_3("insertDiamondsNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("useDiamondsNumber", new e1.a_2.a_3("useDiamondsNumber", "INTEGER", true, 0));
        _columnsDiamondsBean.put("useOrInsertDiamondsTime", new e1.a_2.a_3("useOrInsertDiamondsTime", "INTEGER", true, 1));
        _columnsDiamondsBean.put("useOrInsertDiamondsType", new e1.a_2.a_3("useOrInsertDiamondsType", "TEXT", false, 0));
        final HashSet<e1.a_2.b_2> _foreignKeysDiamondsBean = new HashSet<e1.a_2.b_2>(0);
        final HashSet<e1.a_2.d_2> _indicesDiamondsBean = new HashSet<e1.a_2.d_2>(0);
        final e1.a_2 _infoDiamondsBean = new e1.a_2("DiamondsBean", _columnsDiamondsBean, _foreignKeysDiamondsBean, _indicesDiamondsBean);
        final e1.a_2 _existingDiamondsBean = e1.a_2.a(_db, "DiamondsBean");
        // Any difference between the expected and the existing table aborts opening with both
        // descriptions in the message.
        if (!_infoDiamondsBean.equals(_existingDiamondsBean)) {
          throw new IllegalStateException("Migration didn't properly handle DiamondsBean(com.melvozo.magic.imager.localmagic.DiamondsBean).\n"
                  + " Expected:\n" + _infoDiamondsBean + "\n"
                  + " Found:\n" + _existingDiamondsBean);
        }
      }
    }, "c05fe5dc8098e2880536f59f422d2a30", "51ac47218324668d76f8f6301d37e727");
    final f1.c_2.b_2 _sqliteConfig = f1.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final f1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.c_2 d() {
    return new androidx.room.c_2(this, "DiamondsBean");
  }

  @Override
  public DiamondsDao getDiamondsDao() {
    // Double-checked locking; the volatile field lets the unlocked read see a fully built DAO, and
    // each database instance creates at most one.
    if (_diamondsDao != null) {
      return _diamondsDao;
    } else {
      synchronized(this) {
        if(_diamondsDao == null) {
          _diamondsDao = new DiamondsDaoImpl(this);
        }
        return _diamondsDao;
      }
    }
  }
}
