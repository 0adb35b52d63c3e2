/*
 * Drives NotificationService through onNotificationPosted, then reads the results back through the
 * chat, lock and media view models, the files on disk and the notification the service posts
 * itself. setUp empties the tables, forces the database open and waits for its seeding task, and
 * only then creates the service. Each call to post waits for background tasks before returning, so
 * assertions see finished writes. The tests cover a repeated post stored once, deletion markers, a
 * photo copied out of shared storage, and the cases where nothing is stored.
 */
package com.calneto.whatsappmediarestore.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.managers.PreferenceManager;
import com.calneto.whatsappmediarestore.model.ChatSummary;
import com.calneto.whatsappmediarestore.model.SelectableItem;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.viewmodel.ChatListViewModel;
import com.calneto.whatsappmediarestore.viewmodel.ChatViewModel;
import com.calneto.whatsappmediarestore.viewmodel.LockViewModel;
import com.calneto.whatsappmediarestore.viewmodel.MediaViewModel;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import static com.calneto.whatsappmediarestore.DataTestSupport.awaitTasks;
import static com.calneto.whatsappmediarestore.DataTestSupport.clear;
import static com.calneto.whatsappmediarestore.DataTestSupport.column;
import static com.calneto.whatsappmediarestore.DataTestSupport.observe;
import static com.calneto.whatsappmediarestore.DataTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service as the system calls it, read back through the tabs' view models. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Source package for every post; the last test shows that another package stores nothing.
     */
    private static final String WA = "com.whatsapp";
    private Application app;
    private NotificationService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Rows left by earlier tests would change the counts and list sizes asserted below.
        clear("Notification", "deleted_messages", "media");
        // Opening the database seeds SelectedApps with WhatsApp on a task of its own
        onWorker(() -> AppDatabase.getInstance().selectedAppsDao().countEnabled(WA));
        // The seeding runs as a separate task, so the wait lets it finish before the service is
        // created and before the first post is handled.
        awaitTasks();
        // setupService creates the service and runs its onCreate, like the system does before
        // delivering notifications.
        service = Robolectric.setupService(NotificationService.class);
    }

    /**
     * Builds one chat notification at hour 9 of a fixed day, posts it to the service under the
     * given package and waits for the resulting writes.
     */
    private void post(String pkg, String title, String text, int minute, boolean summary) throws Exception {
        Calendar when = Calendar.getInstance();
        // The minute alone varies between posts; minute 15 comes back as posttime "9:15", with no
        // leading zero on the hour.
        when.set(2024, Calendar.JANUARY, 2, 9, minute);
        Notification notification = new Notification.Builder(app, "chats").setContentTitle(title).setContentText(text)
                .setWhen(when.getTimeInMillis()).setGroup("chats").setGroupSummary(summary)
                .setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).build();
        // Every post uses id 1 and no tag, so a repeated post differs only in its post time.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        awaitTasks();
    }

    /**
     * Returns the intent stored in the content PendingIntent of the one notification the service
     * has posted.
     */
    private Intent lastNotificationIntent() {
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Requiring exactly one fails if any extra alert is still showing, for example one for the
        // repeated deletion.
        assertEquals(1, posted.size());
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageIsStoredOnceWithItsAvatarAndShowsInTheChatsTab() throws Exception {
        post(WA, "Ann Lee", "hi", 15, false);
        // Same title, text and minute twice; the single row and unread count of 1 show the second
        // post was dropped.
        post(WA, "Ann Lee", "hi", 15, false);

        List<ChatSummary> chats = observe(new ChatListViewModel(app).observeChats(WA));
        assertEquals(1, chats.size());
        assertEquals("Ann Lee", chats.get(0).getTitle());
        assertEquals(1, chats.get(0).getUnreadCount());
        List<SelectableItem> messages = observe(new ChatViewModel(app).observeChats("Ann Lee", WA));
        assertEquals(1, messages.size());
        assertEquals("hi", messages.get(0).getLabel());
        assertEquals("2024-01-02", messages.get(0).getPostdate());
        assertEquals("9:15", messages.get(0).getPosttime());
        // Here the avatar for "Ann Lee" is expected as ann_lee.png in the app-private images
        // directory.
        assertTrue(new File(app.getDir("images", Context.MODE_PRIVATE), "ann_lee.png").exists());
    }

    @Test
    public void aDeletionIsCountedOnceForItsChatMarksItsNewestMessageAndOpensTheChat() throws Exception {
        post(WA, "Ann", "hi", 15, false);
        post(WA, "Ann", "see you", 16, false);
        post(WA, "Ann", "This message was deleted", 17, false);
        // A repeated deletion notice must not count twice, as the count of 1 below shows.
        post(WA, "Ann", "This message was deleted", 17, false);

        assertEquals(1, (int) observe(new LockViewModel(app).observeUnreadCount("Ann")));
        List<SelectableItem> messages = observe(new ChatViewModel(app).observeChats("Ann", WA));
        // The deletion notice is not stored as a message: only "hi" and "see you" remain, and the
        // enabled flag marks the newest one, the message taken to be deleted.
        assertEquals(2, messages.size());
        assertFalse(messages.get(0).isEnabled());
        assertEquals("see you", messages.get(1).getLabel());
        assertTrue(messages.get(1).isEnabled());
        Intent intent = lastNotificationIntent();
        // A text deletion opens the chat screen for that user.
        assertEquals("com.calneto.whatsappmediarestore.views.activities.ChatActivity", intent.getComponent().getClassName());
        assertEquals("Ann", intent.getStringExtra("delete_message_username"));
    }

    @Test
    public void aPhotoIsKeptAndRecordedAndItsDeletionOpensTheKeptFile() throws Exception {
        // The Sent copy is the newest file, but IMG-2 is kept, so files under Sent are passed over
        // and the newest remaining file wins (2000 over 1000).
        File images = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images");
        File older = new File(images, "IMG-1.jpg");
        File newest = new File(images, "IMG-2.jpg");
        File sent = new File(images, "Sent/IMG-3.jpg");
        FileUtils.writeStringToFile(older, "older", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(newest, "photo", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(sent, "mine", StandardCharsets.UTF_8);
        older.setLastModified(1000);
        newest.setLastModified(2000);
        sent.setLastModified(3000);

        post(WA, "Ann", "📷 Photo", 15, false);

        // The copy keeps its file name inside the .nomedia folder under the deleted-images
        // directory.
        File kept = new File(AppConstants.deletedImagesDirectory + "/.nomedia", "IMG-2.jpg");
        assertEquals("photo", FileUtils.readFileToString(kept, StandardCharsets.UTF_8));
        List<MediaRecord> media = observe(new MediaViewModel(app).observeMedia("Ann"));
        assertEquals(1, media.size());
        // The record's path holds the folder, its mime-type field holds the file name, and the
        // favorite flag marks a picture.
        assertEquals(kept.getParent(), media.get(0).getPath());
        assertEquals("IMG-2.jpg", media.get(0).getMimeType());
        assertTrue(media.get(0).isFavorite());

        // A deletion after the photo opens the kept file instead of the chat.
        post(WA, "Ann", "This message was deleted", 16, false);
        Intent intent = lastNotificationIntent();
        assertEquals("com.calneto.whatsappmediarestore.views.activities.ScreenshotActivity", intent.getComponent().getClassName());
        assertEquals("IMG-2.jpg", intent.getStringExtra("media_file_name"));
        assertEquals("Ann", intent.getStringExtra("deleted_file_username"));
        // The deletion's date and its time are joined by one space; the time 9:16 comes from
        // minute 16.
        assertEquals("2024-01-02 9:16", intent.getStringExtra("deleted_file_time"));
    }

    @Test
    public void nothingIsStoredWhileCaptureIsOffForOtherAppsOrForGroupSummaries() throws Exception {
        // With master_control off the first post is ignored; it is turned back on so the next two
        // posts test the package and summary filters on their own.
        PreferenceManager.getInstance().putBoolean("master_control", false);
        post(WA, "Ann", "hi", 15, false);
        PreferenceManager.getInstance().putBoolean("master_control", true);
        post("org.example.chat", "Ann", "hi", 16, false);
        post(WA, "Ann", "2 new messages", 17, true);

        // No title at all means none of the three posts reached the Notification table.
        assertTrue(column("SELECT title FROM Notification").isEmpty());
    }
}
