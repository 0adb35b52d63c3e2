package com.calneto.whatsappmediarestore.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The query plumbing the hand-written DAOs share, as Room's generated code does it: values are
 * always bound as parameters (null as NULL, numbers and booleans as integers, anything else as
 * text), every write runs in its own transaction (which also wakes the LiveData of its table), and
 * reads are blocking unless wrapped in LiveData by the invalidation tracker.
 */
final class RoomQueries {

    /**
     * Turns the cursor's current row into one result.
     */
    interface RowMapper<T> {
        T map(Cursor cursor);
    }

    private RoomQueries() {
    }

    static void bind(SupportSQLiteProgram program, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) arg ? 1 : 0);
            } else if (arg instanceof Number) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                program.bindString(i + 1, arg.toString());
            }
        }
    }

    /**
     * Runs an UPDATE or DELETE and returns how many rows it changed.
     */
    static int write(RoomDatabase database, String sql, Object... args) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        bind(_stmt, args);
        return database.runInTransaction(_stmt::executeUpdateDelete);
    }

    static <T> List<T> list(RoomDatabase database, RowMapper<T> mapper, String sql, Object... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        bind(_statement, args);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<T> _result = new ArrayList<T>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(mapper.map(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The first row, or null when there is none.
     */
    static <T> T first(RoomDatabase database, RowMapper<T> mapper, String sql, Object... args) {
        final List<T> _rows = list(database, mapper, sql, args);
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    /**
     * The first column of the first row as an int, 0 when there is no row or it is NULL.
     */
    static int count(RoomDatabase database, String sql, Object... args) {
        final Integer _result = first(database, cursor -> cursor.getInt(0), sql, args);
        return _result == null ? 0 : _result;
    }

    static <T> LiveData<List<T>> liveList(RoomDatabase database, String table, RowMapper<T> mapper, String sql, Object... args) {
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> list(database, mapper, sql, args));
    }

    static <T> LiveData<T> liveFirst(RoomDatabase database, String table, RowMapper<T> mapper, String sql, Object... args) {
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> first(database, mapper, sql, args));
    }

    static LiveData<Integer> liveCount(RoomDatabase database, String table, String sql, Object... args) {
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> count(database, sql, args));
    }

    static String string(Cursor cursor, String column) {
        return cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    static int integer(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }
}
