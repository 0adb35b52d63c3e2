/*
 * Stores and reads deleted_messages rows for MediaItem values. Inserts, deletes and updates each
 * go through one of three Room adapters, run inside its own transaction. The mark-as-read write
 * and the reads go through RoomQueries. Both LiveData results are registered on the
 * deleted_messages table, so any write to that table makes them run their query again. ROW is the
 * one mapping from a cursor row back to a MediaItem, and getLatestUnread uses it.
 */
package com.calneto.whatsappmediarestore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calneto.whatsappmediarestore.database.model.MediaItem;

import java.util.List;

/**
 * deleted_messages rows from MediaItem: id is the id (0 lets SQLite assign one), name the username
 * (the chat), path the deletedTime and size the isRead flag (0 unread, 1 read).
 */
public final class DeletedMessageDao extends DeletedMessageBaseDao {
  /**
   * The table the LiveData queries watch; a write to deleted_messages makes them re-query.
   */
  private static final String TABLE = "deleted_messages";

  private final RoomDatabase database;

  private final EntityInsertionAdapter<MediaItem> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<MediaItem> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<MediaItem> updateAdapter;

  /**
   * Columns are looked up by name, so a SELECT that leaves one of these four out throws from
   * getColumnIndexOrThrow; arguments follow the insert's order: id, username, deletedTime, isRead.
   */
  private static final RoomQueries.RowMapper<MediaItem> ROW = cursor -> new MediaItem(
      RoomQueries.integer(cursor, "id"), RoomQueries.string(cursor, "username"),
      RoomQueries.string(cursor, "deletedTime"), RoomQueries.integer(cursor, "isRead"));

  public DeletedMessageDao(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<MediaItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert whose non-zero id matches an existing row replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `deleted_messages` (`id`,`username`,`deletedTime`,`isRead`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaItem value) {
        RoomQueries.bind(stmt, value.getId(), value.getName(), value.getPath(), value.getSize());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MediaItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `deleted_messages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MediaItem>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value (parameter 1) and as the WHERE key (parameter
        // 5), so an update never moves a row to another id; OR ABORT makes a constraint failure
        // throw out of the transaction.
        return "UPDATE OR ABORT `deleted_messages` SET `id` = ?,`username` = ?,`deletedTime` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaItem value) {
        RoomQueries.bind(stmt, value.getId(), value.getName(), value.getPath(), value.getSize(), value.getId());
      }
    };
  }

  @Override
  public long insert(final MediaItem data) {
    return database.runInTransaction(() -> insertAdapter.insertAndReturnId(data));
  }

  @Override
  public void delete(final MediaItem data) {
    database.runInTransaction(() -> deleteAdapter.handle(data));
  }

  @Override
  public void update(final MediaItem data) {
    database.runInTransaction(() -> updateAdapter.handle(data));
  }

  @Override
  public void updateAll(final List<MediaItem> data) {
    database.runInTransaction(() -> updateAdapter.handleMultiple(data));
  }

  @Override
  public void markAsRead(final String username) {
    // The isRead = 0 condition skips rows already read, so the returned change count is just the
    // rows newly marked.
    RoomQueries.write(database, "UPDATE deleted_messages SET isRead = 1 WHERE  username = ? and isRead = 0", username);
  }

  @Override
  public LiveData<Integer> countUnread(final String username) {
    // Yields 0 for a chat with no unread rows; username is matched with =, so a null username
    // matches no row.
    return RoomQueries.liveCount(database, TABLE, "SELECT COUNT(isRead) FROM deleted_messages WHERE isRead = 0 and username=?", username);
  }

  @Override
  public LiveData<MediaItem> getLatestUnread() {
    // The highest id counts as the newest; the LiveData holds null when no unread row exists,
    // because first returns null on an empty list.
    return RoomQueries.liveFirst(database, TABLE, ROW, "SELECT * FROM deleted_messages  where isRead = 0 ORDER by id desc LIMIT 1");
  }
}
