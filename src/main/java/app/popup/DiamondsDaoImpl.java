/*
 * Stores and reads DiamondsBean records in the DiamondsBean table of a Room database. An insertion
 * adapter, built once in the constructor, holds the INSERT statement and maps each bean field to a
 * placeholder; insert runs it inside a transaction. getAll runs a SELECT and looks up each column
 * index once. It then copies every cursor row into a new bean, closing the cursor and releasing
 * the pooled query even if reading fails.
 */
package app.popup;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melvozo.magic.imager.localmagic.DiamondsBean;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DiamondsDaoImpl implements DiamondsDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<DiamondsBean> __insertionAdapterOfDiamondsBean;

  public DiamondsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO instance and reused by every insert call.
    this.__insertionAdapterOfDiamondsBean = new androidx.room.EntityInsertionAdapter<DiamondsBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation aborts this statement and throws, so insert() never
        // marks the transaction successful and endTransaction rolls it back.
        return "INSERT OR ABORT INTO `DiamondsBean`(`insertLuckDrawNumber`,`useLuckDrawNumber`,`insertDiamondsNumber`,`useDiamondsNumber`,`useOrInsertDiamondsTime`,`useOrInsertDiamondsType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DiamondsBean entity) {
        // Placeholder indexes 1 to 6 follow the column list in createQuery; reordering either side
        // stores values in the wrong columns.
        statement.bindLong(1, entity.getInsertLuckDrawNumber());
        statement.bindLong(2, entity.getUseLuckDrawNumber());
        statement.bindLong(3, entity.getInsertDiamondsNumber());
        statement.bindLong(4, entity.getUseDiamondsNumber());
        statement.bindLong(5, entity.getUseOrInsertDiamondsTime());
        // A null type is stored as SQL NULL, and getAll reads it back as null through getString.
        if (entity.getUseOrInsertDiamondsType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUseOrInsertDiamondsType());
        }
      }
    };
  }

  @Override
  public void insert(final DiamondsBean diamondsBean) {
    // setTransactionSuccessful() is reached only if insert() returns; endTransaction() runs in
    // finally even when insert() throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiamondsBean.insert(diamondsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DiamondsBean> getAll() {
    final String _sql = "SELECT * FROM DiamondsBean";
    // Zero bind arguments because the query has no placeholders; the pooled query is handed back
    // by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is resolved once before the loop; a missing column throws
      // IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfInsertLuckDrawNumber = _cursor.getColumnIndexOrThrow("insertLuckDrawNumber");
      final int _cursorIndexOfUseLuckDrawNumber = _cursor.getColumnIndexOrThrow("useLuckDrawNumber");
      final int _cursorIndexOfInsertDiamondsNumber = _cursor.getColumnIndexOrThrow("insertDiamondsNumber");
      final int _cursorIndexOfUseDiamondsNumber = _cursor.getColumnIndexOrThrow("useDiamondsNumber");
      final int _cursorIndexOfUseOrInsertDiamondsTime = _cursor.getColumnIndexOrThrow("useOrInsertDiamondsTime");
      final int _cursorIndexOfUseOrInsertDiamondsType = _cursor.getColumnIndexOrThrow("useOrInsertDiamondsType");
      // Sized from the row count; an empty table yields an empty list, not null. With no ORDER BY,
      // rows come back in whatever order SQLite returns them.
      final List<DiamondsBean> _result = new ArrayList<DiamondsBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiamondsBean _item;
        _item = new DiamondsBean();
        _item.setInsertLuckDrawNumber(_cursor.getInt(_cursorIndexOfInsertLuckDrawNumber));
        _item.setUseLuckDrawNumber(_cursor.getInt(_cursorIndexOfUseLuckDrawNumber));
        _item.setInsertDiamondsNumber(_cursor.getInt(_cursorIndexOfInsertDiamondsNumber));
        _item.setUseDiamondsNumber(_cursor.getInt(_cursorIndexOfUseDiamondsNumber));
        _item.setUseOrInsertDiamondsTime(_cursor.getLong(_cursorIndexOfUseOrInsertDiamondsTime));
        _item.setUseOrInsertDiamondsType(_cursor.getString(_cursorIndexOfUseOrInsertDiamondsType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
