package com.calneto.whatsappmediarestore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calneto.whatsappmediarestore.database.converter.UriConverter;
import com.calneto.whatsappmediarestore.database.model.MediaRecord;

import java.util.List;

/**
 * ItemDao on the media table, one row per kept media file. Columns from MediaRecord: mediaId =
 * label (the key, never null), username = source (the chat; NULL for media of no known chat, the
 * "Unknown Media" row), name = name, path = path (the folder), filename = mimeType (the file name
 * in that folder), uri = uri, isRead = pinned (viewed), isAudio = selected, isVideo = sent,
 * isPicture = favorite, isLocked = saved, isDeleted = deleted, postTime = note.
 * <p>
 * Usernames are matched with IS, so a null username selects the media of no known chat. The
 * counts come in three per chat (audios, images, videos), each as a blocking int and a LiveData,
 * and the parameterless ones count the media of no known chat, as MediaDetailsActivity reads them.
 */
public final class MediaDaoImpl extends ItemDao {
  private static final String TABLE = "media";

  private static final String COUNT = "SELECT COUNT(*) FROM media WHERE ";

  private static final String AUDIOS = COUNT + "isAudio = 1 AND username IS ?";

  private static final String IMAGES = COUNT + "isPicture = 1 AND username IS ?";

  private static final String VIDEOS = COUNT + "isVideo = 1 AND username IS ?";

  private static final String BY_USERNAME = "SELECT * FROM media WHERE username IS ? ORDER BY rowid DESC";

  private final RoomDatabase database;

  private final EntityInsertionAdapter<MediaRecord> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<MediaRecord> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<MediaRecord> updateAdapter;

  private static final RoomQueries.RowMapper<MediaRecord> ROW = cursor -> {
    final MediaRecord _item = new MediaRecord();
    _item.setLabel(RoomQueries.string(cursor, "mediaId"));
    _item.setSource(RoomQueries.string(cursor, "username"));
    _item.setName(RoomQueries.string(cursor, "name"));
    _item.setPath(RoomQueries.string(cursor, "path"));
    _item.setMimeType(RoomQueries.string(cursor, "filename"));
    _item.setUri(UriConverter.parseUri(RoomQueries.string(cursor, "uri")));
    _item.setPinned(RoomQueries.integer(cursor, "isRead") != 0);
    _item.setSelected(RoomQueries.integer(cursor, "isAudio") != 0);
    _item.setSent(RoomQueries.integer(cursor, "isVideo") != 0);
    _item.setFavorite(RoomQueries.integer(cursor, "isPicture") != 0);
    _item.setSaved(RoomQueries.integer(cursor, "isLocked") != 0);
    _item.setDeleted(RoomQueries.integer(cursor, "isDeleted") != 0);
    _item.setNote(RoomQueries.string(cursor, "postTime"));
    return _item;
  };

  public MediaDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<MediaRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `media` (`mediaId`,`username`,`name`,`path`,`filename`,`uri`,`isRead`,`isAudio`,`isVideo`,`isPicture`,`isLocked`,`isDeleted`,`postTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaRecord value) {
        bindColumns(stmt, value);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MediaRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `media` WHERE `mediaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaRecord value) {
        RoomQueries.bind(stmt, value.getLabel());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MediaRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `media` SET `mediaId` = ?,`username` = ?,`name` = ?,`path` = ?,`filename` = ?,`uri` = ?,`isRead` = ?,`isAudio` = ?,`isVideo` = ?,`isPicture` = ?,`isLocked` = ?,`isDeleted` = ?,`postTime` = ? WHERE `mediaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaRecord value) {
        bindColumns(stmt, value);
        // Parameter 14 is the WHERE key, the same label bound at parameter 1.
        if (value.getLabel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLabel());
        }
      }
    };
  }

  private static void bindColumns(SupportSQLiteStatement stmt, MediaRecord value) {
    RoomQueries.bind(stmt, value.getLabel(), value.getSource(), value.getName(), value.getPath(),
        value.getMimeType(), UriConverter.toUriString(value.getUri()), value.isPinned(),
        value.isSelected(), value.isSent(), value.isFavorite(), value.isSaved(), value.isDeleted(),
        value.getNote());
  }

  @Override
  public long insert(final MediaRecord data) {
    return database.runInTransaction(() -> insertAdapter.insertAndReturnId(data));
  }

  @Override
  public void delete(final MediaRecord data) {
    database.runInTransaction(() -> deleteAdapter.handle(data));
  }

  @Override
  public void update(final MediaRecord data) {
    database.runInTransaction(() -> updateAdapter.handle(data));
  }

  @Override
  public void updateAll(final List<MediaRecord> data) {
    database.runInTransaction(() -> updateAdapter.handleMultiple(data));
  }

  /**
   * One row per chat, its newest, the chat with the newest media first; the media of no known
   * chat make one row with a null source.
   */
  @Override
  public List<MediaRecord> getAll() {
    return RoomQueries.list(database, ROW, "SELECT * FROM media WHERE rowid IN (SELECT MAX(rowid) FROM media GROUP BY username) ORDER BY rowid DESC");
  }

  /**
   * The media of no known chat, newest first.
   */
  @Override
  public LiveData<List<MediaRecord>> getAllLive() {
    return RoomQueries.liveList(database, TABLE, ROW, BY_USERNAME, (Object) null);
  }

  @Override
  public List<MediaRecord> getAllByUsername(final String pName) {
    return RoomQueries.list(database, ROW, BY_USERNAME, pName);
  }

  @Override
  public LiveData<List<MediaRecord>> liveAllByUsername(final String pName) {
    return RoomQueries.liveList(database, TABLE, ROW, BY_USERNAME, pName);
  }

  @Override
  public MediaRecord getLatestByUsername(final String pName) {
    return RoomQueries.first(database, ROW, BY_USERNAME + " LIMIT 1", pName);
  }

  @Override
  public LiveData<MediaRecord> getLatest() {
    return RoomQueries.liveFirst(database, TABLE, ROW, "SELECT * FROM media ORDER BY rowid DESC LIMIT 1");
  }

  /**
   * Keeps the rows and marks them viewed (isRead = 1).
   */
  @Override
  public void removeByUsername(final String pName) {
    RoomQueries.write(database, "UPDATE media SET isRead = 1 WHERE username IS ?", pName);
  }

  @Override
  public void deleteByUsername(final String pName) {
    RoomQueries.write(database, "DELETE FROM media WHERE username IS ?", pName);
  }

  /**
   * Audios of this chat.
   */
  @Override
  public int countUnreadByUsername(final String pName) {
    return RoomQueries.count(database, AUDIOS, pName);
  }

  /**
   * Images of this chat.
   */
  @Override
  public int countByUsername(final String pName) {
    return RoomQueries.count(database, IMAGES, pName);
  }

  /**
   * Images of no known chat.
   */
  @Override
  public int countUnread() {
    return RoomQueries.count(database, IMAGES, (Object) null);
  }

  @Override
  public LiveData<Integer> liveCountUnread() {
    return RoomQueries.liveCount(database, TABLE, IMAGES, (Object) null);
  }

  @Override
  public LiveData<Integer> liveCountUnreadByUsername(final String pName) {
    return RoomQueries.liveCount(database, TABLE, IMAGES, pName);
  }

  /**
   * Rows not yet viewed.
   */
  @Override
  public int countRead() {
    return RoomQueries.count(database, COUNT + "isRead = 0");
  }

  /**
   * Videos of this chat.
   */
  @Override
  public LiveData<Integer> liveCountRead(final String pName) {
    return RoomQueries.liveCount(database, TABLE, VIDEOS, pName);
  }

  /**
   * Audios of no known chat.
   */
  @Override
  public int count2() {
    return RoomQueries.count(database, AUDIOS, (Object) null);
  }

  /**
   * Audios of this chat.
   */
  @Override
  public LiveData<Integer> liveCountByUsername(final String pName) {
    return RoomQueries.liveCount(database, TABLE, AUDIOS, pName);
  }

  /**
   * Every row of this chat.
   */
  @Override
  public int countAllByUsername(final String pName) {
    return RoomQueries.count(database, COUNT + "username IS ?", pName);
  }

  /**
   * Audios of no known chat.
   */
  @Override
  public LiveData<Integer> liveCount() {
    return RoomQueries.liveCount(database, TABLE, AUDIOS, (Object) null);
  }

  /**
   * Videos of no known chat.
   */
  @Override
  public LiveData<Integer> liveCountAll() {
    return RoomQueries.liveCount(database, TABLE, VIDEOS, (Object) null);
  }

  /**
   * Videos of this chat.
   */
  @Override
  public int countForName(final String pName) {
    return RoomQueries.count(database, VIDEOS, pName);
  }

  /**
   * Videos of no known chat.
   */
  @Override
  public int countGroups() {
    return RoomQueries.count(database, VIDEOS, (Object) null);
  }
}
