package com.calneto.whatsappmediarestore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calneto.whatsappmediarestore.database.model.TransferTask;
import com.calneto.whatsappmediarestore.model.ChatSummary;
import com.calneto.whatsappmediarestore.model.SelectableItem;

import java.util.List;

/**
 * RecordDao on the Notification table, one row per captured message; a chat is the pair of its
 * package (pkgName) and its title. TransferTask holds the columns under their own names; an id of
 * 0 lets SQLite assign one.
 */
public final class NotificationDaoImpl extends RecordDao {
  private static final String TABLE = "Notification";

  private static final String CHATS = "SELECT title, SUM(CASE WHEN isRead = 0 THEN 1 ELSE 0 END) AS unread,"
      + " MAX(id) AS latest FROM Notification WHERE pkgName = ? AND isGroup = ? GROUP BY title ORDER BY latest DESC";

  private final RoomDatabase database;

  private final EntityInsertionAdapter<TransferTask> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<TransferTask> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<TransferTask> updateAdapter;

  private static final RoomQueries.RowMapper<TransferTask> ROW = cursor -> {
    final TransferTask _item = new TransferTask(RoomQueries.string(cursor, "title"),
        RoomQueries.string(cursor, "body"), RoomQueries.string(cursor, "pkgName"),
        RoomQueries.integer(cursor, "id"), RoomQueries.string(cursor, "posttime"),
        RoomQueries.string(cursor, "postdate"));
    _item.setIsRead(RoomQueries.integer(cursor, "isRead"));
    _item.setIsGroup(RoomQueries.integer(cursor, "isGroup"));
    _item.setIsAlerted(RoomQueries.integer(cursor, "isAlerted"));
    _item.setDeleted(RoomQueries.integer(cursor, "isDeleted") != 0);
    return _item;
  };

  /**
   * One chat: its title (also its username), its unread messages and its newest message id.
   */
  private static final RoomQueries.RowMapper<ChatSummary> CHAT = cursor -> {
    final String _title = RoomQueries.string(cursor, "title");
    return new ChatSummary(_title, _title, RoomQueries.integer(cursor, "unread"), RoomQueries.integer(cursor, "latest"));
  };

  /**
   * One message of a chat: label = body, subtitle = postdate, path = the chat title, enabled when
   * the message was deleted.
   */
  private static final RoomQueries.RowMapper<SelectableItem> MESSAGE = cursor -> new SelectableItem(
      RoomQueries.string(cursor, "body"), RoomQueries.string(cursor, "postdate"),
      RoomQueries.string(cursor, "title"), RoomQueries.integer(cursor, "isDeleted") != 0,
      RoomQueries.string(cursor, "postdate"), RoomQueries.string(cursor, "posttime"));

  public NotificationDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<TransferTask>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notification` (`id`,`isAlerted`,`isRead`,`isGroup`,`title`,`body`,`pkgName`,`posttime`,`postdate`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferTask value) {
        bindColumns(stmt, value);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TransferTask>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferTask value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TransferTask>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Notification` SET `id` = ?,`isAlerted` = ?,`isRead` = ?,`isGroup` = ?,`title` = ?,`body` = ?,`pkgName` = ?,`posttime` = ?,`postdate` = ?,`isDeleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferTask value) {
        bindColumns(stmt, value);
        stmt.bindLong(11, value.getId());
      }
    };
  }

  private static void bindColumns(SupportSQLiteStatement stmt, TransferTask value) {
    RoomQueries.bind(stmt, value.getId(), value.getIsAlerted(), value.getIsRead(), value.getIsGroup(),
        value.getTitle(), value.getBody(), value.getPkgName(), value.getPosttime(), value.getPostdate(),
        value.isDeleted());
  }

  @Override
  public long insert(final TransferTask data) {
    return database.runInTransaction(() -> insertAdapter.insertAndReturnId(data));
  }

  @Override
  public void insertAll(final List<TransferTask> data) {
    database.runInTransaction(() -> insertAdapter.insert(data));
  }

  @Override
  public void delete(final TransferTask data) {
    database.runInTransaction(() -> deleteAdapter.handle(data));
  }

  @Override
  public void update(final TransferTask data) {
    database.runInTransaction(() -> updateAdapter.handle(data));
  }

  @Override
  public void updateAll(final List<TransferTask> data) {
    database.runInTransaction(() -> updateAdapter.handleMultiple(data));
  }

  @Override
  public LiveData<List<TransferTask>> liveAll() {
    return RoomQueries.liveList(database, TABLE, ROW, "SELECT * FROM Notification ORDER BY id");
  }

  /**
   * The package's one-to-one chats, newest first.
   */
  @Override
  public LiveData<List<ChatSummary>> liveByUsername(final String userId) {
    return RoomQueries.liveList(database, TABLE, CHAT, CHATS, userId, 0);
  }

  /**
   * The package's group chats, newest first.
   */
  @Override
  public LiveData<List<ChatSummary>> liveListByUsername(final String type) {
    return RoomQueries.liveList(database, TABLE, CHAT, CHATS, type, 1);
  }

  /**
   * One chat's messages, oldest first (ChatActivity passes the title first).
   */
  @Override
  public LiveData<List<SelectableItem>> liveInfoByPair(final String username, final String namePair) {
    return RoomQueries.liveList(database, TABLE, MESSAGE, "SELECT * FROM Notification WHERE title = ? AND pkgName = ? ORDER BY id", username, namePair);
  }

  /**
   * One chat's unread messages (the package comes first).
   */
  @Override
  public LiveData<Integer> liveCountByPair(final String username, final String namePair) {
    return RoomQueries.liveCount(database, TABLE, "SELECT COUNT(*) FROM Notification WHERE pkgName = ? AND title = ? AND isRead = 0", username, namePair);
  }

  /**
   * Deletes one chat's messages (the package comes first).
   */
  @Override
  public void deleteByUsernamePair(final String username, final String name) {
    RoomQueries.write(database, "DELETE FROM Notification WHERE pkgName = ? AND title = ?", username, name);
  }

  @Override
  public void deleteByPair(final String packageName, final String title) {
    deleteByUsernamePair(packageName, title);
  }

  @Override
  public void markAsRead(final String packageName, final String title) {
    RoomQueries.write(database, "UPDATE Notification SET isRead = 1 WHERE pkgName = ? AND title = ? AND isRead = 0", packageName, title);
  }

  /**
   * The messages whose package matches the LIKE pattern, oldest first.
   */
  @Override
  public List<TransferTask> listByUsername(final String namePair) {
    return RoomQueries.list(database, ROW, "SELECT * FROM Notification WHERE pkgName LIKE ? ORDER BY id", namePair);
  }

  @Override
  public void deleteById(final int id) {
    RoomQueries.write(database, "DELETE FROM Notification WHERE id = ?", id);
  }

  /**
   * type 1 deletes the group chats' messages, 0 the others'.
   */
  @Override
  public void deleteByType(final int type) {
    RoomQueries.write(database, "DELETE FROM Notification WHERE isGroup = ?", type);
  }

  /**
   * Deletes the messages with this title and body.
   */
  @Override
  public void deleteByIndex(final String name, final String path) {
    RoomQueries.write(database, "DELETE FROM Notification WHERE title = ? AND body = ?", name, path);
  }

  @Override
  public void clearAll() {
    RoomQueries.write(database, "DELETE FROM Notification");
  }

  /**
   * Deletes all the messages without text, which no chat can show; captured messages stay.
   */
  @Override
  public void deleteAll() {
    RoomQueries.write(database, "DELETE FROM Notification WHERE body IS NULL OR body = ''");
  }

  /**
   * Deletes the messages of the chats with this title.
   */
  @Override
  public void deleteByName(final String name) {
    RoomQueries.write(database, "DELETE FROM Notification WHERE title = ?", name);
  }

  /**
   * Messages whose title or body matches searchQuery and whose postdate matches dateQuery (LIKE
   * patterns), oldest first, itemsPerPage of them from row startIndex. orderBy cannot be bound as
   * a column, so it is not used.
   */
  @Override
  public List<TransferTask> queryFiltered(final String searchQuery, final String dateQuery, final String orderBy, final int startIndex, final String itemsPerPage) {
    return RoomQueries.list(database, ROW, "SELECT * FROM Notification WHERE (title LIKE ? OR body LIKE ?) AND postdate LIKE ? ORDER BY id LIMIT ?, ?",
        searchQuery, searchQuery, dateQuery, startIndex, itemsPerPage);
  }

  /**
   * Messages whose title matches the LIKE pattern.
   */
  @Override
  public int countByUsername(final String searchQuery) {
    return RoomQueries.count(database, "SELECT COUNT(*) FROM Notification WHERE title LIKE ?", searchQuery);
  }
}
