package com.calneto.whatsappmediarestore.database;

import android.content.Context;

import androidx.room.i_2;
import androidx.room.j_2;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.database.model.AppTarget;
import com.calneto.whatsappmediarestore.database.dao.DeletedMessageBaseDao;
import com.calneto.whatsappmediarestore.database.dao.ItemDao;
import com.calneto.whatsappmediarestore.database.dao.RecordDao;
import com.calneto.whatsappmediarestore.database.dao.SelectedAppDao;
import com.calneto.whatsappmediarestore.database.dao.SilentHoursDao;
import com.calneto.whatsappmediarestore.database.dao.StatusDao;
import com.calneto.whatsappmediarestore.repository.ItemRepository;
import com.thetamobile.recover.media.status.downloader.R;

public abstract class AppDatabase extends j_2 {

    public abstract DeletedMessageBaseDao deletedMessageDao();

    public abstract ItemDao notificationDao();

    public abstract RecordDao selectedAppsDao();

    public abstract SelectedAppDao silentHoursDao();

    public abstract SilentHoursDao mediaDao();

    public abstract StatusDao statusDao();

    private static AppDatabase INSTANCE;


    /**
     * Built on the first call from the application context and cached in INSTANCE. Later calls
     * return that same object.
     */
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            Context context = App.Companion.getAppContext();
            INSTANCE = i_2.a(context, AppDatabase.class, context.getString(R.string.app_name))
                    .a(MIGRATION_1_2)
                    .a(new j_2.b_2() {
                        @Override
                        public void a(b.p.a.b_2 db) {
                            super.a(db);

                            // Each time this callback runs, it builds this fixed target and passes
                            // it to ItemRepository's delete.
                            AppTarget target = new AppTarget("Whatsapp", "com.whatsapp", true);
                            ItemRepository.getInstance().delete(target);
                        }
                    })
                    .a();
        }
        return INSTANCE;
    }

    /**
     * Moves a version-1 database to version 2. The new tables use IF NOT EXISTS, so a table that
     * is already present is left unchanged.
     */
    private static final androidx.room.s.a_2 MIGRATION_1_2 = new androidx.room.s.a_2(1, 2) {
        @Override
        public void a(b.p.a.b_2 database) {
            // SQLite needs a non-null default to add a NOT NULL column to a table that has rows,
            // so old rows get 0. SQLite table names are case-insensitive, so this name reaches the
            // Notification table.
            database.a("ALTER TABLE NOTIFICATION ADD COLUMN isDeleted INTEGER DEFAULT 0 NOT NULL");
            database.a("CREATE TABLE IF NOT EXISTS statuses (`statusId` TEXT NOT NULL,uri TEXT, " +
                    "name TEXT, path TEXT, filename TEXT, isVideo INTEGER DEFAULT 0 NOT NULL, isLocked" +
                    " INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(`statusId`))");
            database.a("CREATE TABLE IF NOT EXISTS deleted_messages (`id` INTEGER NOT NULL, username " +
                    "TEXT, deletedTime TEXT, isRead INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.a("CREATE TABLE IF NOT EXISTS media (`mediaId` TEXT NOT NULL,username TEXT, uri TEXT, " +
                    "name TEXT, path TEXT, filename TEXT, isVideo INTEGER DEFAULT 0 NOT NULL, isLocked INTEGER " +
                    "DEFAULT 0 NOT NULL, isAudio INTEGER DEFAULT 0 NOT NULL, isRead INTEGER DEFAULT 0 NOT NULL, " +
                    "isPicture INTEGER DEFAULT 0 NOT NULL, isDeleted INTEGER DEFAULT 0 NOT NULL, postTime TEXT, " +
                    "PRIMARY KEY(`mediaId`))");
        }
    };
}
