/*
 * Implements AppDatabase for Room by describing a six-table schema, building the SQLite open
 * helper that creates, migrates and checks that schema, and handing out one DAO object of each
 * kind. When a file is opened, a new file gets createAllTables followed by the creation callbacks.
 * An older file gets the registered migrations and then onValidateSchema, which fails the open if
 * any table's columns differ from those expected. onOpen then stores the database handle and
 * starts invalidation tracking. The DAO getters build their objects lazily under the instance
 * lock, and clearAllTables empties every table but keeps the tables themselves.
 */
package com.calneto.whatsappmediarestore.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calneto.whatsappmediarestore.database.dao.DeletedMessageBaseDao;
import com.calneto.whatsappmediarestore.database.dao.DeletedMessageDao;
import com.calneto.whatsappmediarestore.database.dao.ItemDao;
import com.calneto.whatsappmediarestore.database.dao.MediaDaoImpl;
import com.calneto.whatsappmediarestore.database.dao.NotificationDaoImpl;
import com.calneto.whatsappmediarestore.database.dao.RecordDao;
import com.calneto.whatsappmediarestore.database.dao.SelectedAppDao;
import com.calneto.whatsappmediarestore.database.dao.SelectedAppDaoImpl;
import com.calneto.whatsappmediarestore.database.dao.SilentHoursDao;
import com.calneto.whatsappmediarestore.database.dao.SilentHoursRoomDao;
import com.calneto.whatsappmediarestore.database.dao.StatusDao;
import com.calneto.whatsappmediarestore.database.dao.StatusRoomDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile so that an object assigned inside the synchronized block is seen
     * fully built by threads reading the field in the unlocked first check of its getter.
     */
    private volatile DeletedMessageBaseDao mDeletedMessageBaseDao;

    private volatile ItemDao mItemDao;

    private volatile RecordDao mRecordDao;

    private volatile SelectedAppDao mSelectedAppDao;

    private volatile SilentHoursDao mSilentHoursDao;

    private volatile StatusDao mStatusDao;

    /**
     * Room calls this while building the database; the returned helper opens the file named by
     * configuration.name and reports create, upgrade and open events to the RoomOpenHelper built
     * here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is the schema version, so a version-1 file goes through AppDatabase's
        // MIGRATION_1_2. The two strings after the delegate are the identity hash and a legacy
        // hash. On open, RoomOpenHelper compares the value stored in room_master_table with them
        // and refuses the file when neither matches, so the hash written in createAllTables must
        // stay equal to the first string.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Creates the six tables and room_master_table. Each column's type and NOT NULL
                // flag must agree with the expected columns in onValidateSchema below, or that check fails.
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `deletedTime` TEXT, `isRead` INTEGER NOT NULL)");
                // isDeleted is the column MIGRATION_1_2 adds to a version-1 notification table, so
                // new and upgraded files end up with the same column set.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAlerted` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `pkgName` TEXT, `posttime` TEXT, `postdate` TEXT, `isDeleted` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedApps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAdded` INTEGER NOT NULL, `appname` TEXT, `pname` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SilentHours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_from` TEXT, `time_to` TEXT, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`mediaId` TEXT NOT NULL, `username` TEXT, `name` TEXT, `path` TEXT, `filename` TEXT, `uri` TEXT, `isRead` INTEGER NOT NULL, `isAudio` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `isPicture` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `postTime` TEXT, PRIMARY KEY(`mediaId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `statuses` (`statusId` TEXT NOT NULL, `uri` TEXT, `name` TEXT, `path` TEXT, `filename` TEXT, `isVideo` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`statusId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash; INSERT OR REPLACE keeps that single row,
                // which the open check reads back.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a183fb986caf557ab2ad57e9239d11e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops all six tables. It then calls onDestructiveMigration on each entry of
                // mCallbacks in list order, only when mCallbacks is non-null.
                _db.execSQL("DROP TABLE IF EXISTS `deleted_messages`");
                _db.execSQL("DROP TABLE IF EXISTS `Notification`");
                _db.execSQL("DROP TABLE IF EXISTS `SelectedApps`");
                _db.execSQL("DROP TABLE IF EXISTS `SilentHours`");
                _db.execSQL("DROP TABLE IF EXISTS `media`");
                _db.execSQL("DROP TABLE IF EXISTS `statuses`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables for a new file and calls each registered callback's
            // onCreate in list order; this is how the callback added in AppDatabase.getInstance
            // inserts its target.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The field is assigned before internalInitInvalidationTracker and the per-entry onOpen calls run, so all of
                // them see it already set.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing has to happen after migrations here; the schema check is done in
            // onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before migrations run, removes any triggers Room keeps for syncing
                // full-text-search tables; none of the tables created in createAllTables is such a
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, going through deleted_messages, Notification, SelectedApps,
            // SilentHours, media and statuses in that order. It returns at the first mismatch, so
            // a report names only one table even when several differ. An invalid result makes
            // RoomOpenHelper fail the open with that message.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsDeletedMessages = new HashMap<String, TableInfo.Column>(4);
                // Column arguments are the name, SQL type, not-null flag, position in the primary
                // key (0 when not part of it), default value and a source marker. Here id is
                // INTEGER, NOT NULL and the first and only key column, while username has position
                // 0 and may hold null.
                _columnsDeletedMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDeletedMessages.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsDeletedMessages.put("deletedTime", new TableInfo.Column("deletedTime", "TEXT", false, 0, null, 1));
                _columnsDeletedMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                // The empty sets state that the table is expected to have no foreign keys and no
                // indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeletedMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeletedMessages = new TableInfo("deleted_messages", _columnsDeletedMessages, _foreignKeysDeletedMessages, _indicesDeletedMessages);
                final TableInfo _existingDeletedMessages = TableInfo.read(_db, "deleted_messages");
                // Columns are matched by name, so the order of columns in the stored CREATE
                // statement does not affect the comparison, while a differing type, nullability or
                // key position does.
                if (! _infoDeletedMessages.equals(_existingDeletedMessages)) {
                    // The message shows the expected and found descriptions side by side, which is
                    // what identifies a missing or mistyped column.
                    return new RoomOpenHelper.ValidationResult(false, "deleted_messages(com.calneto.whatsappmediarestore.database.entities.DeletedMessage).\n"
                            + " Expected:\n" + _infoDeletedMessages + "\n"
                            + " Found:\n" + _existingDeletedMessages);
                }
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(10);
                _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotification.put("isAlerted", new TableInfo.Column("isAlerted", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                _columnsNotification.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, 1));
                _columnsNotification.put("posttime", new TableInfo.Column("posttime", "TEXT", false, 0, null, 1));
                _columnsNotification.put("postdate", new TableInfo.Column("postdate", "TEXT", false, 0, null, 1));
                // isDeleted must be NOT NULL in both new and upgraded files; MIGRATION_1_2
                // declares it NOT NULL so an upgraded table matches this entry.
                _columnsNotification.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
                if (! _infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notification(com.calneto.whatsappmediarestore.database.entities.Notification).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsSelectedApps = new HashMap<String, TableInfo.Column>(4);
                _columnsSelectedApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSelectedApps.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, 1));
                _columnsSelectedApps.put("appname", new TableInfo.Column("appname", "TEXT", false, 0, null, 1));
                _columnsSelectedApps.put("pname", new TableInfo.Column("pname", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedApps = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSelectedApps = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSelectedApps = new TableInfo("SelectedApps", _columnsSelectedApps, _foreignKeysSelectedApps, _indicesSelectedApps);
                final TableInfo _existingSelectedApps = TableInfo.read(_db, "SelectedApps");
                if (! _infoSelectedApps.equals(_existingSelectedApps)) {
                    return new RoomOpenHelper.ValidationResult(false, "SelectedApps(com.calneto.whatsappmediarestore.database.entities.SelectedApps).\n"
                            + " Expected:\n" + _infoSelectedApps + "\n"
                            + " Found:\n" + _existingSelectedApps);
                }
                final HashMap<String, TableInfo.Column> _columnsSilentHours = new HashMap<String, TableInfo.Column>(10);
                _columnsSilentHours.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSilentHours.put("time_from", new TableInfo.Column("time_from", "TEXT", false, 0, null, 1));
                _columnsSilentHours.put("time_to", new TableInfo.Column("time_to", "TEXT", false, 0, null, 1));
                _columnsSilentHours.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSilentHours = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSilentHours = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSilentHours = new TableInfo("SilentHours", _columnsSilentHours, _foreignKeysSilentHours, _indicesSilentHours);
                final TableInfo _existingSilentHours = TableInfo.read(_db, "SilentHours");
                if (! _infoSilentHours.equals(_existingSilentHours)) {
                    return new RoomOpenHelper.ValidationResult(false, "SilentHours(com.calneto.whatsappmediarestore.database.entities.SilentHours).\n"
                            + " Expected:\n" + _infoSilentHours + "\n"
                            + " Found:\n" + _existingSilentHours);
                }
                // media expects thirteen columns with a text primary key; mediaId at position 1
                // matches PRIMARY KEY(`mediaId`) in both createAllTables and MIGRATION_1_2.
                final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(13);
                _columnsMedia.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 1, null, 1));
                _columnsMedia.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsMedia.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsMedia.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsMedia.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
                _columnsMedia.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
                _columnsMedia.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isAudio", new TableInfo.Column("isAudio", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isPicture", new TableInfo.Column("isPicture", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("postTime", new TableInfo.Column("postTime", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                final TableInfo _existingMedia = TableInfo.read(_db, "media");
                if (! _infoMedia.equals(_existingMedia)) {
                    return new RoomOpenHelper.ValidationResult(false, "media(com.calneto.whatsappmediarestore.database.entities.Media).\n"
                            + " Expected:\n" + _infoMedia + "\n"
                            + " Found:\n" + _existingMedia);
                }
                final HashMap<String, TableInfo.Column> _columnsStatuses = new HashMap<String, TableInfo.Column>(7);
                _columnsStatuses.put("statusId", new TableInfo.Column("statusId", "TEXT", true, 1, null, 1));
                _columnsStatuses.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, 1));
                _columnsStatuses.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatuses = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatuses = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatuses = new TableInfo("statuses", _columnsStatuses, _foreignKeysStatuses, _indicesStatuses);
                final TableInfo _existingStatuses = TableInfo.read(_db, "statuses");
                if (! _infoStatuses.equals(_existingStatuses)) {
                    return new RoomOpenHelper.ValidationResult(false, "statuses(com.calneto.whatsappmediarestore.database.entities.Status).\n"
                            + " Expected:\n" + _infoStatuses + "\n"
                            + " Found:\n" + _existingStatuses);
                }
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6a183fb986caf557ab2ad57e9239d11e", "fe472773d6f50fd7736894ab69723f24");
        // The SQLite configuration pairs the file name from Room's configuration with the
        // RoomOpenHelper above as its callback, and the configuration's factory builds the helper
        // from it.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The maps are empty because there are no shadow tables or views. The table names listed
        // must match the tables created in createAllTables above.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers can be registered only on the tables named here, and writes to these tables
        // are what notify them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "deleted_messages","Notification","SelectedApps","SilentHours","media","statuses");
    }

    /**
     * Deletes every row of the six tables but leaves the tables and room_master_table in place.
     * AUTOINCREMENT counters are not reset by DELETE, so ids for new rows continue above the
     * largest id used before.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries,
        // because the deletes, checkpoint and VACUUM can take a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers all six deletes: if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `deleted_messages`");
            _db.execSQL("DELETE FROM `Notification`");
            _db.execSQL("DELETE FROM `SelectedApps`");
            _db.execSQL("DELETE FROM `SilentHours`");
            _db.execSQL("DELETE FROM `media`");
            _db.execSQL("DELETE FROM `statuses`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block runs even after a failed delete. A FULL checkpoint copies
            // write-ahead-log content into the main database file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller already
            // holds one around this call; otherwise it rebuilds the file to release the freed
            // space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DeletedMessageBaseDao deletedMessageDao() {
        // Fast path without locking once the DAO exists; because the field is volatile, this read
        // sees the object written under the lock.
        if (mDeletedMessageBaseDao != null) {
            return mDeletedMessageBaseDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and entering synchronized; without this recheck, two DAO
                // objects could be built.
                if(mDeletedMessageBaseDao == null) {
                    // DeletedMessageDao is the class behind DeletedMessageBaseDao and is given
                    // this database to run its queries.
                    mDeletedMessageBaseDao = new DeletedMessageDao(this);
                }
                return mDeletedMessageBaseDao;
            }
        }
    }

    @Override
    public ItemDao mediaDao() {
        if (mItemDao != null) {
            return mItemDao;
        } else {
            synchronized(this) {
                if(mItemDao == null) {
                    // mediaDao hands out a MediaDaoImpl as the ItemDao, and later calls return
                    // that same object.
                    mItemDao = new MediaDaoImpl(this);
                }
                return mItemDao;
            }
        }
    }

    @Override
    public RecordDao notificationDao() {
        if (mRecordDao != null) {
            return mRecordDao;
        } else {
            synchronized(this) {
                if(mRecordDao == null) {
                    // notificationDao hands out a NotificationDaoImpl as the RecordDao, built once
                    // per database under the same lock as the other getters.
                    mRecordDao = new NotificationDaoImpl(this);
                }
                return mRecordDao;
            }
        }
    }

    @Override
    public SelectedAppDao selectedAppsDao() {
        if (mSelectedAppDao != null) {
            return mSelectedAppDao;
        } else {
            synchronized(this) {
                if(mSelectedAppDao == null) {
                    // SelectedAppDaoImpl backs SelectedAppDao and is created only on the first
                    // call.
                    mSelectedAppDao = new SelectedAppDaoImpl(this);
                }
                return mSelectedAppDao;
            }
        }
    }

    @Override
    public SilentHoursDao silentHoursDao() {
        if (mSilentHoursDao != null) {
            return mSilentHoursDao;
        } else {
            synchronized(this) {
                if(mSilentHoursDao == null) {
                    // SilentHoursRoomDao backs SilentHoursDao, following the same lazy,
                    // double-checked pattern.
                    mSilentHoursDao = new SilentHoursRoomDao(this);
                }
                return mSilentHoursDao;
            }
        }
    }

    @Override
    public StatusDao statusDao() {
        if (mStatusDao != null) {
            return mStatusDao;
        } else {
            synchronized(this) {
                if(mStatusDao == null) {
                    // StatusRoomDao backs StatusDao; every getter locks on this same instance, so
                    // building one DAO briefly blocks the others.
                    mStatusDao = new StatusRoomDao(this);
                }
                return mStatusDao;
            }
        }
    }
}
