/*
 * Implements the silent-hours DAO on a Room database by hand. The constructor builds one
 * prepared-statement adapter each for insert, delete and update of the SilentHours table. The
 * write methods run those adapters inside a database transaction. Each weekday getter runs a fixed
 * SELECT filtered on that day's 1/0 column and turns every matching row into a new
 * SelectionListener, passing time_from to onSelected and time_to to onDismissed. Every adapter and
 * query goes through the one RoomDatabase given to the constructor.
 */
package com.calneto.whatsappmediarestore.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calneto.whatsappmediarestore.database.model.SilentHour;
import com.calneto.whatsappmediarestore.model.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public final class SilentHoursRoomDao extends SilentHoursDao {
  /**
   * Database that every adapter and query runs against; it also supplies the transactions that
   * wrap each write.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement used by insert.
   */
  private final EntityInsertionAdapter<SilentHour> insertAdapter;

  /**
   * Holds the DELETE-by-id statement used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<SilentHour> deleteAdapter;

  /**
   * Holds the UPDATE statement used by update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<SilentHour> updateAdapter;

  /**
   * Builds the adapters against the given database; the write methods below depend on all three
   * being set here.
   */
  public SilentHoursRoomDao(RoomDatabase __db) {
    this.database = __db;
    // The statement at the end is created but not used by any method of this DAO.
    this.insertAdapter = new EntityInsertionAdapter<SilentHour>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose id already exists is replaced by the new values instead of
        // failing. nullif(?, 0) turns an id of 0 into NULL, so id 0 is never written as-is, while
        // an id such as 7 is kept.
        return "INSERT OR REPLACE INTO `SilentHours` (`id`,`time_from`,`time_to`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilentHour value) {
        // Bind order must match the column list in the query: 1 id, 2 time_from, 3 time_to, 4 to
        // 10 monday through sunday.
        stmt.bindLong(1, value.getId());
        // A null time is bound as SQL NULL rather than being passed to bindString.
        if (value.getTimeFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeFrom());
        }
        if (value.getTimeTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeTo());
        }
        final int _tmp;
        // Each day flag is stored as 1 or 0, which is what the getters' "day = 1" filters test;
        // e.g. a row enabled only on Monday stores monday 1 and the other six days 0.
        _tmp = value.isMonday() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTuesday() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isWednesday() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isThursday() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFriday() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSaturday() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSunday() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SilentHour>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row; the other fields of the passed object play no part.
        return "DELETE FROM `SilentHours` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilentHour value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SilentHour>(__db) {
      @Override
      public String createQuery() {
        // Sets every column from the object and finds the row by the same id bound again as
        // parameter 11, so the id column is rewritten with its own value. OR ABORT stops the
        // statement on a constraint conflict instead of replacing rows.
        return "UPDATE OR ABORT `SilentHours` SET `id` = ?,`time_from` = ?,`time_to` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilentHour value) {
        // Parameters 1 to 10 are bound exactly as in the insert adapter, so both bind methods must
        // change together when a column is added.
        stmt.bindLong(1, value.getId());
        if (value.getTimeFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeFrom());
        }
        if (value.getTimeTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeTo());
        }
        final int _tmp;
        _tmp = value.isMonday() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTuesday() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isWednesday() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isThursday() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFriday() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSaturday() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSunday() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        // Parameter 11 is the WHERE id: an object whose id has no row updates nothing and raises
        // no error.
        stmt.bindLong(11, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SilentHours";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SilentHour data) {
    // insertAndReturnId gives the row id of the inserted row. runInTransaction commits only if the
    // insert returns without throwing.
    return database.runInTransaction(() -> insertAdapter.insertAndReturnId(data));
  }

  @Override
  public void delete(final SilentHour data) {
    // Runs the delete in its own transaction; an id with no row deletes nothing.
    database.runInTransaction(() -> deleteAdapter.handle(data));
  }

  @Override
  public void update(final SilentHour data) {
    // A failure of the single update rolls back its transaction and propagates to the caller.
    database.runInTransaction(() -> updateAdapter.handle(data));
  }

  @Override
  public void updateAll(final List<SilentHour> data) {
    // All updates share one transaction, so if any one throws, those already applied from the list
    // are rolled back too.
    database.runInTransaction(() -> updateAdapter.handleMultiple(data));
  }

  @Override
  public List<SelectionListener> getMondayHours() {
    // Reads only rows where monday = 1, matching the 1/0 stored by the adapters. For example,
    // three rows with monday 1, 1, 0 give a list of two items, and an empty table gives an empty
    // list, not null.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE monday = 1";
    // The query has no bind arguments, hence 0; the pooled query must be handed back with release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that fails if this blocking query is called from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first and null means no cancellation
    // signal; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      // The list is sized to the row count up front.
      final List<SelectionListener> _result = new ArrayList<SelectionListener>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectionListener _item = new SelectionListener();
        final String _tmpSelected;
        // getString yields null where the column is NULL, so a row stored with a null time passes
        // null on.
        _tmpSelected = _cursor.getString(_cursorIndexOfTimeFrom);
        // time_from goes to onSelected and time_to to onDismissed, one fresh SelectionListener per
        // row.
        _item.onSelected(_tmpSelected);
        final String _tmpDismissed;
        _tmpDismissed = _cursor.getString(_cursorIndexOfTimeTo);
        _item.onDismissed(_tmpDismissed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectionListener> getTuesdayHours() {
    // Same steps as getMondayHours, filtered on the tuesday column.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE tuesday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final List<SelectionListener> _result = new ArrayList<SelectionListener>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectionListener _item = new SelectionListener();
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfTimeFrom);
        _item.onSelected(_tmpSelected);
        final String _tmpDismissed;
        _tmpDismissed = _cursor.getString(_cursorIndexOfTimeTo);
        _item.onDismissed(_tmpDismissed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectionListener> getWednesdayHours() {
    // Same steps as getMondayHours, filtered on the wednesday column.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE wednesday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final List<SelectionListener> _result = new ArrayList<SelectionListener>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectionListener _item = new SelectionListener();
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfTimeFrom);
        _item.onSelected(_tmpSelected);
        final String _tmpDismissed;
        _tmpDismissed = _cursor.getString(_cursorIndexOfTimeTo);
        _item.onDismissed(_tmpDismissed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectionListener> getThursdayHours() {
    // Same steps as getMondayHours, filtered on the thursday column.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE thursday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final List<SelectionListener> _result = new ArrayList<SelectionListener>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectionListener _item = new SelectionListener();
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfTimeFrom);
        _item.onSelected(_tmpSelected);
        final String _tmpDismissed;
        _tmpDismissed = _cursor.getString(_cursorIndexOfTimeTo);
        _item.onDismissed(_tmpDismissed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectionListener> getFridayHours() {
    // Same steps as getMondayHours, filtered on the friday column.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE friday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final List<SelectionListener> _result = new ArrayList<SelectionListener>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectionListener _item = new SelectionListener();
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfTimeFrom);
        _item.onSelected(_tmpSelected);
        final String _tmpDismissed;
        _tmpDismissed = _cursor.getString(_cursorIndexOfTimeTo);
        _item.onDismissed(_tmpDismissed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectionListener> getSaturdayHours() {
    // Same steps as getMondayHours, filtered on the saturday column.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE saturday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final List<SelectionListener> _result = new ArrayList<SelectionListener>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectionListener _item = new SelectionListener();
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfTimeFrom);
        _item.onSelected(_tmpSelected);
        final String _tmpDismissed;
        _tmpDismissed = _cursor.getString(_cursorIndexOfTimeTo);
        _item.onDismissed(_tmpDismissed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectionListener> getSundayHours() {
    // Same steps as getMondayHours, filtered on the sunday column.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE sunday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final List<SelectionListener> _result = new ArrayList<SelectionListener>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectionListener _item = new SelectionListener();
        final String _tmpSelected;
        _tmpSelected = _cursor.getString(_cursorIndexOfTimeFrom);
        _item.onSelected(_tmpSelected);
        final String _tmpDismissed;
        _tmpDismissed = _cursor.getString(_cursorIndexOfTimeTo);
        _item.onDismissed(_tmpDismissed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
