/*
 * Checks with Robolectric that the app's Room database opens with the expected tables and a
 * WhatsApp row in SelectedApps, and that a version 1 file on disk is upgraded when opened. The
 * migration test builds the old schema by hand with SQLiteDatabase. It then clears the AppDatabase
 * singleton's INSTANCE field by reflection so that getInstance() opens that file. The finally
 * block puts the started instance back for later tests.
 */
package com.calneto.whatsappmediarestore.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.database.model.TransferTask;
import com.thetamobile.recover.media.status.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static com.calneto.whatsappmediarestore.DataTestSupport.awaitTasks;
import static com.calneto.whatsappmediarestore.DataTestSupport.column;
import static com.calneto.whatsappmediarestore.DataTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void appStartsAndOpensTheSixTablesWithWhatsAppSelected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.Companion.getAppContext());

        // containsAll rather than equals, because sqlite_master also lists tables that Android and
        // Room add for themselves.
        List<String> tables = column("SELECT name FROM sqlite_master WHERE type = 'table'");
        assertTrue(tables.containsAll(Arrays.asList("deleted_messages", "Notification", "SelectedApps", "SilentHours", "media", "statuses")));
        // Background work is awaited before SelectedApps is read, so a row written off the main
        // thread during startup is counted.
        awaitTasks();
        assertTrue(column("SELECT pname FROM SelectedApps WHERE isAdded = 1").contains("com.whatsapp"));
    }

    @Test
    public void versionOneDatabaseIsMigrated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file is named by the app_name string, so the database that getInstance() opens below
        // is this one.
        File file = app.getDatabasePath(app.getString(R.string.app_name));
        file.getParentFile().mkdirs();
        // Deleting first keeps a file left by an earlier open from bringing a newer schema into
        // the test.
        file.delete();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 1 has only three tables, and neither deleted_messages, media nor statuses; the
        // upgrade must add them without losing this Notification row.
        v1.execSQL("CREATE TABLE `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAlerted` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `pkgName` TEXT, `posttime` TEXT, `postdate` TEXT)");
        v1.execSQL("CREATE TABLE `SelectedApps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAdded` INTEGER NOT NULL, `appname` TEXT, `pname` TEXT)");
        v1.execSQL("CREATE TABLE `SilentHours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_from` TEXT, `time_to` TEXT, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL)");
        v1.execSQL("INSERT INTO Notification (isAlerted, isRead, isGroup, title, body, pkgName, posttime, postdate) VALUES (0, 0, 0, 'Ann', 'hi', 'com.whatsapp', '9:15', '2024-01-02')");
        // Version 1 makes Room run its migrations starting from 1 when it opens the file.
        v1.setVersion(1);
        v1.close();

        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object started = instance.get(null);
        // With INSTANCE null, getInstance() builds a fresh database over the prepared file instead
        // of returning the one the app started with.
        instance.set(null, null);
        try {
            AppDatabase migrated = AppDatabase.getInstance();
            // onWorker runs the DAO call off the main thread, where Room rejects queries by
            // default.
            List<TransferTask> rows = onWorker(() -> migrated.notificationDao().listByUsername("com.whatsapp"));
            assertEquals(1, rows.size());
            assertEquals("hi", rows.get(0).getBody());
            // The old row comes back as not deleted, and the new deleted_messages table starts
            // empty.
            assertFalse(rows.get(0).isDeleted());
            assertEquals(Arrays.asList("0"), column("SELECT COUNT(*) FROM deleted_messages"));
            migrated.close();
        } finally {
            instance.set(null, started);
        }
    }
}
