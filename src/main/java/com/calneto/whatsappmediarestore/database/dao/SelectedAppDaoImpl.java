/*
 * Writes and counts SelectedApps rows for AppTarget values. insert, update and delete each wrap
 * one of three Room adapters in its own transaction. The insert and update adapters bind the id at
 * parameter 1 themselves and share bindRest for parameters 2 to 4. countEnabled is the only read
 * and goes through RoomQueries.count.
 */
package com.calneto.whatsappmediarestore.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calneto.whatsappmediarestore.database.model.AppTarget;

import java.util.List;

/**
 * SelectedApps rows from AppTarget: id is the version code (0 lets SQLite assign one), isAdded is
 * enabled, appname and pname are the app and package names. Each write runs in its own
 * transaction through one of the three adapters.
 */
public final class SelectedAppDaoImpl extends SelectedAppDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AppTarget> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<AppTarget> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<AppTarget> updateAdapter;

  public SelectedAppDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<AppTarget>(__db) {
      @Override
      public String createQuery() {
        // With a version code of 0, nullif binds NULL and SQLite picks the id; OR REPLACE replaces
        // any row whose id already matches.
        return "INSERT OR REPLACE INTO `SelectedApps` (`id`,`isAdded`,`appname`,`pname`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppTarget value) {
        stmt.bindLong(1, value.getVersionCode());
        bindRest(stmt, value);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppTarget>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SelectedApps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppTarget value) {
        // Deletion matches the id alone, so only the row with this version code is removed,
        // whatever its names hold.
        stmt.bindLong(1, value.getVersionCode());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppTarget>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SelectedApps` SET `id` = ?,`isAdded` = ?,`appname` = ?,`pname` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppTarget value) {
        stmt.bindLong(1, value.getVersionCode());
        bindRest(stmt, value);
        // Parameter 5 is the WHERE key, the same id as parameter 1, so the row keeps its id.
        stmt.bindLong(5, value.getVersionCode());
      }
    };
  }

  /**
   * Fills parameters 2 to 4, positions shared by the INSERT and UPDATE column lists; null names
   * are bound as NULL explicitly because bindString rejects null.
   */
  private static void bindRest(SupportSQLiteStatement stmt, AppTarget value) {
    stmt.bindLong(2, value.isEnabled() ? 1 : 0);
    if (value.getAppName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getAppName());
    }
    if (value.getPackageName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getPackageName());
    }
  }

  @Override
  public long insert(final AppTarget data) {
    return database.runInTransaction(() -> insertAdapter.insertAndReturnId(data));
  }

  @Override
  public void delete(final AppTarget data) {
    database.runInTransaction(() -> deleteAdapter.handle(data));
  }

  @Override
  public void update(final AppTarget data) {
    database.runInTransaction(() -> updateAdapter.handle(data));
  }

  @Override
  public void updateAll(final List<AppTarget> data) {
    // All updates share one transaction, so an aborting update rolls back the ones before it.
    database.runInTransaction(() -> updateAdapter.handleMultiple(data));
  }

  @Override
  public int countEnabled(final String packageName) {
    // pname is matched with =, so a null packageName matches no row and the count is 0.
    return RoomQueries.count(database, "SELECT COUNT(*) FROM SelectedApps WHERE pname = ? AND isAdded = 1", packageName);
  }
}
