package com.calneto.whatsappmediarestore.database;

import androidx.room.g_2;
import androidx.room.t.e_2;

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

/**
 * Each DAO field is volatile and is filled at most once by its getter below.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile DeletedMessageBaseDao mDeletedMessageBaseDao;

    private volatile ItemDao mItemDao;

    private volatile RecordDao mRecordDao;

    private volatile SelectedAppDao mSelectedAppDao;

    private volatile SilentHoursDao mSilentHoursDao;

    private volatile StatusDao mStatusDao;

    @Override
    protected b.p.a.c_2 a(androidx.room.a_2 configuration) {
        // The version 2 here matches the target version of MIGRATION_1_2 in AppDatabase.
        final androidx.room.l _openCallback = new androidx.room.l(configuration, new androidx.room.l.a_2(2) {
            @Override
            public void a(b.p.a.b_2 _db) {
                // Creates the six tables and room_master_table. Each column's type and NOT NULL
                // flag must agree with the expected columns in g below, or that check fails.
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
                _db.a("CREATE TABLE IF NOT EXISTS `deleted_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `deletedTime` TEXT, `isRead` INTEGER NOT NULL)");
                _db.a("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAlerted` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `pkgName` TEXT, `posttime` TEXT, `postdate` TEXT, `isDeleted` INTEGER NOT NULL)");
                _db.a("CREATE TABLE IF NOT EXISTS `SelectedApps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAdded` INTEGER NOT NULL, `appname` TEXT, `pname` TEXT)");
                _db.a("CREATE TABLE IF NOT EXISTS `SilentHours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_from` TEXT, `time_to` TEXT, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL)");
                _db.a("CREATE TABLE IF NOT EXISTS `media` (`mediaId` TEXT NOT NULL, `username` TEXT, `name` TEXT, `path` TEXT, `filename` TEXT, `uri` TEXT, `isRead` INTEGER NOT NULL, `isAudio` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `isPicture` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `postTime` TEXT, PRIMARY KEY(`mediaId`))");
                _db.a("CREATE TABLE IF NOT EXISTS `statuses` (`statusId` TEXT NOT NULL, `uri` TEXT, `name` TEXT, `path` TEXT, `filename` TEXT, `isVideo` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`statusId`))");
                _db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under id 42, so running this again adds no
                // rows. This literal is the same as the first string passed after this callback,
                // and the two are kept identical.
                _db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a183fb986caf557ab2ad57e9239d11e')");
            }

            @Override
            public void b(b.p.a.b_2 _db) {
                // Drops all six tables. It then calls b on each entry of h in list order, only
                // when h is non-null.
                _db.a("DROP TABLE IF EXISTS `deleted_messages`");
                _db.a("DROP TABLE IF EXISTS `Notification`");
                _db.a("DROP TABLE IF EXISTS `SelectedApps`");
                _db.a("DROP TABLE IF EXISTS `SilentHours`");
                _db.a("DROP TABLE IF EXISTS `media`");
                _db.a("DROP TABLE IF EXISTS `statuses`");
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(b.p.a.b_2 _db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(b.p.a.b_2 _db) {
                // The field is assigned before a(_db) and the per-entry c calls run, so all of
                // them see it already set.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.a(_db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(b.p.a.b_2 _db) {
            }

            @Override
            public void f(b.p.a.b_2 _db) {
                androidx.room.t.c_2.a(_db);
            }

            // Compares each table's expected columns with what is read from _db, in this order:
            // deleted_messages, Notification, SelectedApps, SilentHours, media, statuses. The
            // first mismatch returns false with an Expected/Found message, and the tables after it
            // are not checked.
            @Override
            protected androidx.room.l.b_2 g(b.p.a.b_2 _db) {
                final HashMap<String, e_2.a_2> _columnsDeletedMessages = new HashMap<String, e_2.a_2>(4);
                // The third argument is true exactly for the columns created NOT NULL. The fourth
                // is 1 only on the primary key column. Each map's capacity equals its column
                // count, here 4. Every table has empty foreign key and index sets.
                _columnsDeletedMessages.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDeletedMessages.put("username", new e_2.a_2("username", "TEXT", false, 0, null, 1));
                _columnsDeletedMessages.put("deletedTime", new e_2.a_2("deletedTime", "TEXT", false, 0, null, 1));
                _columnsDeletedMessages.put("isRead", new e_2.a_2("isRead", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysDeletedMessages = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesDeletedMessages = new HashSet<e_2.d_2>(0);
                final e_2 _infoDeletedMessages = new e_2("deleted_messages", _columnsDeletedMessages, _foreignKeysDeletedMessages, _indicesDeletedMessages);
                final e_2 _existingDeletedMessages = e_2.a(_db, "deleted_messages");
                if (! _infoDeletedMessages.equals(_existingDeletedMessages)) {
                    // The message names both the table and its entity class, so a failure points
                    // at the definition to compare.
                    return new androidx.room.l.b_2(false, "deleted_messages(com.calneto.whatsappmediarestore.database.entities.DeletedMessage).\n"
                            + " Expected:\n" + _infoDeletedMessages + "\n"
                            + " Found:\n" + _existingDeletedMessages);
                }
                final HashMap<String, e_2.a_2> _columnsNotification = new HashMap<String, e_2.a_2>(10);
                _columnsNotification.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNotification.put("isAlerted", new e_2.a_2("isAlerted", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("isRead", new e_2.a_2("isRead", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("isGroup", new e_2.a_2("isGroup", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsNotification.put("body", new e_2.a_2("body", "TEXT", false, 0, null, 1));
                _columnsNotification.put("pkgName", new e_2.a_2("pkgName", "TEXT", false, 0, null, 1));
                _columnsNotification.put("posttime", new e_2.a_2("posttime", "TEXT", false, 0, null, 1));
                _columnsNotification.put("postdate", new e_2.a_2("postdate", "TEXT", false, 0, null, 1));
                _columnsNotification.put("isDeleted", new e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysNotification = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesNotification = new HashSet<e_2.d_2>(0);
                final e_2 _infoNotification = new e_2("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final e_2 _existingNotification = e_2.a(_db, "Notification");
                if (! _infoNotification.equals(_existingNotification)) {
                    return new androidx.room.l.b_2(false, "Notification(com.calneto.whatsappmediarestore.database.entities.Notification).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                final HashMap<String, e_2.a_2> _columnsSelectedApps = new HashMap<String, e_2.a_2>(4);
                _columnsSelectedApps.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSelectedApps.put("isAdded", new e_2.a_2("isAdded", "INTEGER", true, 0, null, 1));
                _columnsSelectedApps.put("appname", new e_2.a_2("appname", "TEXT", false, 0, null, 1));
                _columnsSelectedApps.put("pname", new e_2.a_2("pname", "TEXT", false, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysSelectedApps = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesSelectedApps = new HashSet<e_2.d_2>(0);
                final e_2 _infoSelectedApps = new e_2("SelectedApps", _columnsSelectedApps, _foreignKeysSelectedApps, _indicesSelectedApps);
                final e_2 _existingSelectedApps = e_2.a(_db, "SelectedApps");
                if (! _infoSelectedApps.equals(_existingSelectedApps)) {
                    return new androidx.room.l.b_2(false, "SelectedApps(com.calneto.whatsappmediarestore.database.entities.SelectedApps).\n"
                            + " Expected:\n" + _infoSelectedApps + "\n"
                            + " Found:\n" + _existingSelectedApps);
                }
                final HashMap<String, e_2.a_2> _columnsSilentHours = new HashMap<String, e_2.a_2>(10);
                _columnsSilentHours.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSilentHours.put("time_from", new e_2.a_2("time_from", "TEXT", false, 0, null, 1));
                _columnsSilentHours.put("time_to", new e_2.a_2("time_to", "TEXT", false, 0, null, 1));
                _columnsSilentHours.put("monday", new e_2.a_2("monday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("tuesday", new e_2.a_2("tuesday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("wednesday", new e_2.a_2("wednesday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("thursday", new e_2.a_2("thursday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("friday", new e_2.a_2("friday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("saturday", new e_2.a_2("saturday", "INTEGER", true, 0, null, 1));
                _columnsSilentHours.put("sunday", new e_2.a_2("sunday", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysSilentHours = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesSilentHours = new HashSet<e_2.d_2>(0);
                final e_2 _infoSilentHours = new e_2("SilentHours", _columnsSilentHours, _foreignKeysSilentHours, _indicesSilentHours);
                final e_2 _existingSilentHours = e_2.a(_db, "SilentHours");
                if (! _infoSilentHours.equals(_existingSilentHours)) {
                    return new androidx.room.l.b_2(false, "SilentHours(com.calneto.whatsappmediarestore.database.entities.SilentHours).\n"
                            + " Expected:\n" + _infoSilentHours + "\n"
                            + " Found:\n" + _existingSilentHours);
                }
                // 13 columns. The primary key mediaId is TEXT, so SQLite never generates it and
                // every insert must supply it.
                final HashMap<String, e_2.a_2> _columnsMedia = new HashMap<String, e_2.a_2>(13);
                _columnsMedia.put("mediaId", new e_2.a_2("mediaId", "TEXT", true, 1, null, 1));
                _columnsMedia.put("username", new e_2.a_2("username", "TEXT", false, 0, null, 1));
                _columnsMedia.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsMedia.put("path", new e_2.a_2("path", "TEXT", false, 0, null, 1));
                _columnsMedia.put("filename", new e_2.a_2("filename", "TEXT", false, 0, null, 1));
                _columnsMedia.put("uri", new e_2.a_2("uri", "TEXT", false, 0, null, 1));
                _columnsMedia.put("isRead", new e_2.a_2("isRead", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isAudio", new e_2.a_2("isAudio", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isVideo", new e_2.a_2("isVideo", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isPicture", new e_2.a_2("isPicture", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isLocked", new e_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("isDeleted", new e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("postTime", new e_2.a_2("postTime", "TEXT", false, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysMedia = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesMedia = new HashSet<e_2.d_2>(0);
                final e_2 _infoMedia = new e_2("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                final e_2 _existingMedia = e_2.a(_db, "media");
                if (! _infoMedia.equals(_existingMedia)) {
                    return new androidx.room.l.b_2(false, "media(com.calneto.whatsappmediarestore.database.entities.Media).\n"
                            + " Expected:\n" + _infoMedia + "\n"
                            + " Found:\n" + _existingMedia);
                }
                final HashMap<String, e_2.a_2> _columnsStatuses = new HashMap<String, e_2.a_2>(7);
                _columnsStatuses.put("statusId", new e_2.a_2("statusId", "TEXT", true, 1, null, 1));
                _columnsStatuses.put("uri", new e_2.a_2("uri", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("path", new e_2.a_2("path", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("filename", new e_2.a_2("filename", "TEXT", false, 0, null, 1));
                _columnsStatuses.put("isVideo", new e_2.a_2("isVideo", "INTEGER", true, 0, null, 1));
                _columnsStatuses.put("isLocked", new e_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysStatuses = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesStatuses = new HashSet<e_2.d_2>(0);
                final e_2 _infoStatuses = new e_2("statuses", _columnsStatuses, _foreignKeysStatuses, _indicesStatuses);
                final e_2 _existingStatuses = e_2.a(_db, "statuses");
                if (! _infoStatuses.equals(_existingStatuses)) {
                    return new androidx.room.l.b_2(false, "statuses(com.calneto.whatsappmediarestore.database.entities.Status).\n"
                            + " Expected:\n" + _infoStatuses + "\n"
                            + " Found:\n" + _existingStatuses);
                }
                // Reached only when all six tables matched.
                return new androidx.room.l.b_2(true, null);
            }
        }, "6a183fb986caf557ab2ad57e9239d11e", "fe472773d6f50fd7736894ab69723f24");
        // The open callback goes into the config built here. The helper made from that config is
        // what this method returns.
        final b.p.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.p.a.c_2.b_2.a(configuration.b);
        _sqliteConfigBuilder.a(configuration.c);
        _sqliteConfigBuilder.a(_openCallback);
        final b.p.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final b.p.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected g_2 d() {
        // The maps are empty because there are no shadow tables or views. The table names listed
        // must match the tables created in a(_db) above.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "deleted_messages","Notification","SelectedApps","SilentHours","media","statuses");
    }

    /**
     * The first check runs without the lock for the common case. The second runs inside it, so two
     * threads cannot both create a DeletedMessageDao. The other getters below follow the same
     * pattern, each with its own field.
     */
    @Override
    public DeletedMessageBaseDao deletedMessageDao() {
        if (mDeletedMessageBaseDao != null) {
            return mDeletedMessageBaseDao;
        } else {
            synchronized(this) {
                if(mDeletedMessageBaseDao == null) {
                    mDeletedMessageBaseDao = new DeletedMessageDao(this);
                }
                return mDeletedMessageBaseDao;
            }
        }
    }

    @Override
    public ItemDao notificationDao() {
        if (mItemDao != null) {
            return mItemDao;
        } else {
            synchronized(this) {
                if(mItemDao == null) {
                    mItemDao = new MediaDaoImpl(this);
                }
                return mItemDao;
            }
        }
    }

    @Override
    public RecordDao selectedAppsDao() {
        if (mRecordDao != null) {
            return mRecordDao;
        } else {
            synchronized(this) {
                if(mRecordDao == null) {
                    mRecordDao = new NotificationDaoImpl(this);
                }
                return mRecordDao;
            }
        }
    }

    @Override
    public SelectedAppDao silentHoursDao() {
        if (mSelectedAppDao != null) {
            return mSelectedAppDao;
        } else {
            synchronized(this) {
                if(mSelectedAppDao == null) {
                    mSelectedAppDao = new SelectedAppDaoImpl(this);
                }
                return mSelectedAppDao;
            }
        }
    }

    @Override
    public SilentHoursDao mediaDao() {
        if (mSilentHoursDao != null) {
            return mSilentHoursDao;
        } else {
            synchronized(this) {
                if(mSilentHoursDao == null) {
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
                    mStatusDao = new StatusRoomDao(this);
                }
                return mStatusDao;
            }
        }
    }
}
