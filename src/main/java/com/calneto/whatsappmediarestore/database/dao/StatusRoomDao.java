/*
 * Implements the SavedMedia DAO on Room by hand. Adapters built in the constructor hold the INSERT
 * OR REPLACE, DELETE and UPDATE statements for the statuses table, and each write method runs one
 * of them in a transaction. The key column statusId is filled from getLabel, so delete and update
 * find their row through that value. The other columns take the converted uri, name, path, mime
 * type and two flags stored as 1 or 0.
 */
package com.calneto.whatsappmediarestore.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calneto.whatsappmediarestore.database.converter.UriConverter;
import com.calneto.whatsappmediarestore.database.model.SavedMedia;

import java.util.List;

public final class StatusRoomDao extends StatusDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SavedMedia> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<SavedMedia> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<SavedMedia> updateAdapter;

  public StatusRoomDao(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<SavedMedia>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here: statusId is bound from the label string, and OR REPLACE
        // overwrites any row with the same statusId.
        return "INSERT OR REPLACE INTO `statuses` (`statusId`,`uri`,`name`,`path`,`filename`,`isVideo`,`isLocked`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedMedia value) {
        // Bind positions follow the column list: getLabel to statusId, the converted uri, name,
        // path, getMimeType to filename, isFavorite to isVideo, isSelected to isLocked.
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
        final String _tmp;
        // The uri is stored as the string UriConverter returns, and a null result is bound as
        // NULL.
        _tmp = UriConverter.toUriString(value.getUri());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SavedMedia>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `statuses` WHERE `statusId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedMedia value) {
        // Only statusId is bound. A null label binds NULL, and statusId = NULL matches no row, so
        // nothing is deleted.
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SavedMedia>(__db) {
      @Override
      public String createQuery() {
        // Every column is set from the object, and the row is found by statusId bound again as
        // parameter 8.
        return "UPDATE OR ABORT `statuses` SET `statusId` = ?,`uri` = ?,`name` = ?,`path` = ?,`filename` = ?,`isVideo` = ?,`isLocked` = ? WHERE `statusId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedMedia value) {
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
        final String _tmp;
        _tmp = UriConverter.toUriString(value.getUri());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // Parameter 8 repeats the label for the WHERE clause, so the key column is rewritten with
        // its own value and a null label updates no row.
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
      }
    };
    // Created but not used by any method of this DAO.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statuses";
        return _query;
      }
    };
  }

  @Override
  public void delete(final SavedMedia data) {
    // Room check that this blocking write is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(data);
      // The transaction is marked successful only after handle returns; if handle throws,
      // endTransaction in the finally block rolls the delete back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(final SavedMedia data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The id is held in a local so the commit can be marked before it is returned;
      // endTransaction still runs in the finally block.
      long _result = insertAdapter.insertAndReturnId(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final SavedMedia data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same begin, mark-successful, end sequence as delete, so a failed update leaves the table
      // unchanged.
      updateAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<SavedMedia> data) {
    // runInTransaction gives the same all-or-nothing effect: one failing item rolls back every
    // update in the list.
    database.runInTransaction(() -> updateAdapter.handleMultiple(data));
  }
}
