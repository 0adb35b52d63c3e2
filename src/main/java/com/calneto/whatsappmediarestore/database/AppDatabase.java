/*
 * Gives the app one shared Room database and the six DAO accessors it exposes. getInstance builds
 * the database on its first call from the application context, registers MIGRATION_1_2 and a
 * creation callback, and returns that same instance on every later call. The callback seeds one
 * target through ItemRepository when the file is first created. A file still at version 1 is
 * brought to the current schema by the migration when it is opened.
 */
package com.calneto.whatsappmediarestore.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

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

public abstract class AppDatabase extends RoomDatabase {

    public abstract DeletedMessageBaseDao deletedMessageDao();

    public abstract ItemDao mediaDao();

    public abstract RecordDao notificationDao();

    public abstract SelectedAppDao selectedAppsDao();

    public abstract SilentHoursDao silentHoursDao();

    public abstract StatusDao statusDao();

    /**
     * Holds the database once the first getInstance call has built it; it stays null until then.
     */
    private static AppDatabase INSTANCE;


    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            Context context = App.Companion.getAppContext();
            // The database file is named by the app_name string resource, so that resource's value
            // decides which file is opened.
            INSTANCE = Room.databaseBuilder(context, AppDatabase.class, context.getString(R.string.app_name))
                    .addMigrations(MIGRATION_1_2)
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            super.onCreate(db);

                            // Each time this callback runs, it builds this fixed target and passes
                            // it to ItemRepository's insert.
                            AppTarget target = new AppTarget("Whatsapp", "com.whatsapp", true);
                            ItemRepository.getInstance().insert(target);
                        }
                    })
                    .build();
        }
        return INSTANCE;
    }

    /**
     * Room runs this when a version-1 file is opened: it adds isDeleted to the notification table
     * and creates statuses, deleted_messages and media. Each table is then checked by name and by
     * columns in AppDatabase_Impl.onValidateSchema.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DEFAULT 0 is required alongside NOT NULL, because SQLite will not add a NOT NULL
            // column without a non-null default to a table that may already hold rows.
            database.execSQL("ALTER TABLE NOTIFICATION ADD COLUMN isDeleted INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("CREATE TABLE IF NOT EXISTS statuses (`statusId` TEXT NOT NULL,uri TEXT, " +
                    "name TEXT, path TEXT, filename TEXT, isVideo INTEGER DEFAULT 0 NOT NULL, isLocked" +
                    " INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(`statusId`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS deleted_messages (`id` INTEGER NOT NULL, username " +
                    "TEXT, deletedTime TEXT, isRead INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS media (`mediaId` TEXT NOT NULL,username TEXT, uri TEXT, " +
                    "name TEXT, path TEXT, filename TEXT, isVideo INTEGER DEFAULT 0 NOT NULL, isLocked INTEGER " +
                    "DEFAULT 0 NOT NULL, isAudio INTEGER DEFAULT 0 NOT NULL, isRead INTEGER DEFAULT 0 NOT NULL, " +
                    "isPicture INTEGER DEFAULT 0 NOT NULL, isDeleted INTEGER DEFAULT 0 NOT NULL, postTime TEXT, " +
                    "PRIMARY KEY(`mediaId`))");
        }
    };
}
