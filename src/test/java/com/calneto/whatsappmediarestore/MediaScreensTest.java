/*
 * Tests the media screens end to end by making media arrive the way the service sees it: receive
 * writes a file under the messenger's media folders and posts the matching notification to
 * NotificationService. Each test empties the notification and media tables and the storage folders
 * first, because the database and storage outlive a test. Screens start through
 * ActivityControllers that are kept in started, so tearDown can destroy them. settle alternates
 * between draining AsyncTask's queue and running the main looper, so that database loads reach the
 * views. Assertions read visible texts, list rows, started intents, database columns and files on
 * disk.
 */
package com.calneto.whatsappmediarestore;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calneto.whatsappmediarestore.adapters.ChatAdapter;
import com.calneto.whatsappmediarestore.adapters.MediaAdapter;
import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.fragments.MediaFragment;
import com.calneto.whatsappmediarestore.image.ImageSaver;
import com.calneto.whatsappmediarestore.model.MediaItem;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.services.NotificationService;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.views.activities.HomeActivity;
import com.calneto.whatsappmediarestore.views.activities.MediaDetailsActivity;
import com.calneto.whatsappmediarestore.views.activities.MediaGalleryActivity;
import com.calneto.whatsappmediarestore.views.activities.ScreenshotActivity;
import com.calneto.whatsappmediarestore.views.activities.ScreenshotGalleryActivity;
import com.calneto.whatsappmediarestore.views.custom_views.posters.PosterSlider;
import com.thetamobile.recover.media.status.downloader.R;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.calneto.whatsappmediarestore.DataTestSupport.awaitTasks;
import static com.calneto.whatsappmediarestore.DataTestSupport.clear;
import static com.calneto.whatsappmediarestore.DataTestSupport.column;
import static com.calneto.whatsappmediarestore.DataTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Media tab, a chat's media, the media gallery and the screenshots, with media the service keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MediaScreensTest {
    /**
     * Both arrays are indexed by media type (0 photo, 1 video, 2 voice, 3 audio), and receive uses
     * one index for both, so their orders must match.
     */
    private static final String[] FOLDERS = {"WhatsApp Images", "WhatsApp Video", "WhatsApp Voice Notes", "WhatsApp Audio"};
    private static final String[] EMOJIS = {"📷 Photo", "🎥 Video", "🎤 Voice message", "🎵 Audio"};
    /**
     * Every screen started in a test, so that tearDown can take each one through the rest of its
     * lifecycle.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Application app;
    private NotificationService service;
    /**
     * Grows by one on each receive, so every file and notification is later than the one before.
     */
    private int minute;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppConstants keeps the storage folder of the first test run in this JVM, so external
        // storage is pointed at that folder.
        DataTestSupport.useAppStorage();
        // Storage access is granted by default; the permission test denies it again itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The database is shared across tests, so the tables used here are emptied first.
        clear("Notification", "media");
        // Room queries must not run on the main thread, so the call goes through onWorker;
        // awaitTasks then lets any AsyncTask work queued in the meantime finish.
        onWorker(() -> AppDatabase.getInstance().selectedAppsDao().countEnabled("com.whatsapp"));
        awaitTasks();
        // Removes files left by earlier tests, both the app's kept copies and the messenger's
        // media.
        FileUtils.deleteQuietly(new File(AppConstants.deletedImagesDirectory));
        FileUtils.deleteQuietly(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media"));
        // The like action copies files into SAVED_STATUSES, so the folder is made up front.
        new File(AppConstants.deletedImagesDirectory, "SAVED_STATUSES").mkdirs();
        service = Robolectric.setupService(NotificationService.class);
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys each started screen, in lifecycle order.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    /** WhatsApp stores the chat's media file (0 photo, 1 video, 2 voice, 3 audio), then notifies it. */
    private File receive(String chat, int type, String file) throws Exception {
        // With N calls the N-th file is modified N minutes ahead of now and its notification is
        // stamped N minutes, so the most recent call is the newest media.
        minute++;
        File media = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + FOLDERS[type] + "/" + file);
        // The file holds a real PNG, so screens that decode it as an image get a bitmap.
        FileUtils.writeByteArrayToFile(media, png());
        // For example, the third call sets the file 180000 ms (three minutes) ahead.
        media.setLastModified(System.currentTimeMillis() + minute * 60000L);
        // The notification's title is the chat name and its text is the caption for the media
        // type.
        Notification notification = new Notification.Builder(app, "chats").setContentTitle(chat)
                .setContentText(EMOJIS[type]).setWhen(minute * 60000L).build();
        service.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        // Waits for the service's queued AsyncTask work before the test reads rows or files.
        awaitTasks();
        // Returns where the kept copy is expected: the same file name under the .nomedia folder of
        // the deleted-media directory. receive does not check that the file is there.
        return new File(AppConstants.deletedImagesDirectory + "/.nomedia", file);
    }

    /**
     * Encodes a blank 8x8 bitmap as PNG bytes.
     */
    private static byte[] png() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setup runs create, start and resume. The controller is recorded for tearDown, and settle
        // lets the screen's loads land before the test reads it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in name and value pairs; for example, intent(X, "username", "Ann") puts one
        // string extra. An odd count would read past the end of the array.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    private static void settle() throws Exception {
        // Eight rounds of draining AsyncTask's serial queue, running the main looper and sleeping
        // 30 ms. This follows a load that posts its result and then queues more work; the last
        // idle runs whatever the final round posted.
        for (int i = 0; i < 8; i++) {
            awaitTasks();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) throws Exception {
        // Fails when performClick returns false, which happens when the view has no click
        // listener.
        assertTrue(view.performClick());
        settle();
    }

    private static void confirm() throws Exception {
        // Presses the positive button of the alert dialog shown last.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree; texts are gathered depth first, in
        // child order, and empty ones are skipped.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<View> rows(View screen) {
        // Only the rows laid out now are children of rv_media, and the tall screen set in Config
        // lets every row of these short lists be laid out. A list that is not shown gives no rows.
        RecyclerView list = screen.findViewById(R.id.rv_media);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<List<String>> rowTexts(View screen) {
        List<List<String>> texts = new ArrayList<>();
        for (View row : rows(screen)) texts.add(texts(row));
        return texts;
    }

    private static View mediaTab(HomeActivity home) {
        // Matches the fragment by type and skips a MediaFragment whose view is not created.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MediaFragment && fragment.getView() != null) return fragment.getView();
        }
        throw new AssertionError("no Media tab");
    }

    private static List<String> header(View tab) {
        // The latest-chat block above the list: the chat name, then three counts.
        return texts(tab.findViewById(R.id.fl_recent_deleted));
    }

    private static void deleteFromMenu() throws Exception {
        // Calls the popup's listener directly with the delete item, then accepts the confirmation
        // dialog.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.options_delete_chat));
        confirm();
    }

    private static Intent next(Activity activity) {
        // Each call takes the next started intent off Robolectric's queue, so a second call
        // returns the one after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent shared(Activity activity) {
        // The share buttons start an intent that carries the real share intent under EXTRA_INTENT,
        // as a chooser does.
        return next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static List<String> mediaOf(String chat) throws Exception {
        // IS also matches a null username, which = would not. Rows come back in rowid order, which
        // here is the order of insertion.
        return column("SELECT filename FROM media WHERE username IS ? ORDER BY rowid", chat);
    }

    @Test
    public void mediaTabListsChatsWithCountsUnderTheLatestChatAndOpensOrDeletesThem() throws Exception {
        // A record with no chat name and a .jpg label is what the tab lists as Unknown Media,
        // counted as a photo.
        MediaRecord unknown = new MediaRecord();
        unknown.setLabel("u.jpg");
        unknown.setMimeType("u.jpg");
        unknown.setFavorite(true);
        onWorker(() -> AppDatabase.getInstance().mediaDao().insert(unknown));
        receive("Ann", 0, "IMG-1.jpg");
        receive("Ann", 1, "VID-1.mp4");
        receive("Ann", 2, "PTT-1.opus");
        // Bob's photo arrives last, so Bob is the latest chat and fills the header.
        receive("Bob", 0, "IMG-2.jpg");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        View tab = mediaTab(home);

        // The counts read as voice or audio, photos, videos: Bob's one photo gives 0, 1, 0, and in
        // the reload test Bob's one video gives 0, 0, 1.
        assertEquals(Arrays.asList("Bob", "0", "1", "0"), header(tab));
        assertEquals(Arrays.asList(Arrays.asList("Ann", "1", "1", "1"), Arrays.asList("Unknown Media", "0", "1", "0")), rowTexts(tab));

        // Tapping a row opens that chat's media details, with the chat name passed as the username
        // extra.
        click(rows(tab).get(0).findViewById(R.id.cl_deleted_media));
        Intent details = next(home);
        assertEquals(MediaDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Ann", details.getStringExtra("username"));

        click(rows(tab).get(0).findViewById(R.id.iv_more_ver));
        deleteFromMenu();
        // Deleting from the row's menu removes every media row of Ann and drops her row from the
        // list.
        assertTrue(mediaOf("Ann").isEmpty());
        assertEquals(Collections.singletonList(Arrays.asList("Unknown Media", "0", "1", "0")), rowTexts(tab));

        click(tab.findViewById(R.id.fl_recent_deleted).findViewById(R.id.cl_deleted_media));
        assertEquals("Bob", next(home).getStringExtra("username"));
        // Opening the header's chat marks its media as read.
        assertEquals(Collections.singletonList("1"), column("SELECT isRead FROM media WHERE username = ?", "Bob"));
    }

    @Test
    public void mediaTabAsksForStorageAndWithNothingPointsToTheStatusesTab() throws Exception {
        // With storage denied, the tab shows its permission panel instead of the list.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity denied = start(HomeActivity.class, intent(HomeActivity.class));
        View panel = mediaTab(denied).findViewById(R.id.ll_permissions);
        assertEquals(Arrays.asList("Storage permissions are required to show media from storage", "Allow"), texts(panel));
        click(panel.findViewById(R.id.tv_allow_permissions));
        // Allow requests storage read permission as the first permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After granting, a ToggleState(true) event on the default EventBus makes the tab reload;
        // the panel then hides, and with no media the empty message shows.
        EventBus.getDefault().post(new ToggleState(true));
        settle();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(texts(mediaTab(denied)).contains("No Media Available"));
        // A fresh home screen with nothing stored shows the empty state with its action button.
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        assertTrue(texts(mediaTab(home)).containsAll(Arrays.asList("No Media Available", "Visit Statuses")));
        click(mediaTab(home).findViewById(R.id.tv_empty_action));
        // The empty action switches the home pager to index 2, the third page.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** The list keeps showing the rows it loads, the header's ⋮ shows its menu, and reloads replace the rows. */
    @Test
    public void mediaTabReloadsItsRowsAndTheHeaderMenuDeletesTheLatestChat() throws Exception {
        receive("Ann", 0, "IMG-1.jpg");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        View tab = mediaTab(home);
        // With a single chat, that chat fills the header and the list has no rows.
        assertEquals("Ann", header(tab).get(0));
        assertTrue(rowTexts(tab).isEmpty());

        receive("Bob", 1, "VID-1.mp4");
        EventBus.getDefault().post(new ToggleState(true));
        settle();
        assertEquals(Arrays.asList("Bob", "0", "0", "1"), header(tab));
        assertEquals(Collections.singletonList(Arrays.asList("Ann", "0", "1", "0")), rowTexts(tab));
        // A reload leaves the shown rows in the adapter until its result is swapped in
        CountDownLatch load = DataTestSupport.holdTasks();
        EventBus.getDefault().post(new ToggleState(true));
        // Checked while the load is held: the adapter still has the one row for Ann.
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rv_media)).getAdapter().getItemCount());
        // Releasing the latch lets the queued load run, and settle then delivers its result.
        load.countDown();
        settle();
        assertEquals(Collections.singletonList(Arrays.asList("Ann", "0", "1", "0")), rowTexts(tab));

        click(tab.findViewById(R.id.fl_recent_deleted).findViewById(R.id.iv_more_ver));
        deleteFromMenu();
        // Deleting the header's chat moves Ann up into the header, which leaves no rows.
        assertTrue(mediaOf("Bob").isEmpty());
        assertEquals("Ann", header(tab).get(0));
        assertTrue(rowTexts(tab).isEmpty());
    }

    /** A row bound anew (recycled) shows its own chat's avatar, or the placeholder when it has none. */
    @Test
    public void reboundRowsShowTheirOwnAvatarOrThePlaceholder() throws Exception {
        // Ann's avatar is 8 px wide and Bob's is 16, so the width of the bound bitmap tells whose
        // avatar is shown; Cid has none.
        new ImageSaver(app).setDirectoryName("images").setFileName("ann.png").saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        new ImageSaver(app).setDirectoryName("images").setFileName("bob.png").saveBitmap(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        List<MediaRecord> records = new ArrayList<>();
        // The null source covers a record with no chat.
        for (String source : new String[]{"Ann", "Bob", "Cid", null}) {
            MediaRecord record = new MediaRecord();
            record.setSource(source);
            records.add(record);
        }
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        MediaAdapter media = new MediaAdapter(themed);
        media.setItems(records);
        // One holder per adapter is bound again for each position, as a recycled row would be, so
        // an avatar left over from the previous bind would show up.
        RecyclerView.ViewHolder mediaRow = media.onCreateViewHolder(new FrameLayout(themed), 0);
        ChatAdapter chats = new ChatAdapter(themed, Arrays.asList(new MediaItem("Ann", null, 0, 0, 0), new MediaItem("Cid", null, 0, 0, 0)), null);
        RecyclerView.ViewHolder chatRow = chats.onCreateViewHolder(new FrameLayout(themed), 1);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            media.onBindViewHolder(mediaRow, i);
            shown.add(avatar(mediaRow, R.id.iv_profile_pic));
        }
        for (int i = 0; i < 2; i++) {
            chats.onBindViewHolder(chatRow, i);
            shown.add(avatar(chatRow, R.id.iv_user));
        }
        // Media rows give Ann 8, Bob 16, and the placeholder (0) for Cid and for the null source;
        // chat rows give Ann 8 and Cid 0.
        assertEquals(Arrays.asList(8, 16, 0, 0, 8, 0), shown);
    }

    /** The width of the row's avatar bitmap, or 0 for the placeholder. */
    private static int avatar(RecyclerView.ViewHolder row, int id) {
        Drawable drawable = ((ImageView) row.itemView.findViewById(id)).getDrawable();
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap().getWidth();
        // Any drawable that is not a bitmap must come from the placeholder resource, or the
        // assertion fails.
        assertEquals(R.drawable.ic_user_placeholder, shadowOf(drawable).getCreatedFromResId());
        return 0;
    }

    @Test
    public void chatMediaShowsBadgesAndRowsThatOpenLikeDeleteAndTheChatIsDeleted() throws Exception {
        File photo = receive("Ann", 0, "IMG-1.jpg");
        receive("Ann", 1, "VID-1.mp4");
        receive("Ann", 3, "AUD-1.mp3");
        MediaDetailsActivity details = start(MediaDetailsActivity.class, intent(MediaDetailsActivity.class, "username", "Ann"));
        View screen = details.getWindow().getDecorView();
        // The toolbar shows the chat name and its three counts; here one audio file, one photo and
        // one video.
        assertEquals(Arrays.asList("Ann", "1", "1", "1"), texts(screen.findViewById(R.id.cl_toolbar)));
        assertEquals(3, rows(screen).size());

        // Rows are newest first, so index 2 is the photo received first; tapping it opens the
        // gallery on that chat and file.
        click(rows(screen).get(2));
        Intent gallery = next(details);
        assertEquals(MediaGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("Ann", gallery.getStringExtra("gallery_username"));
        assertEquals("IMG-1.jpg", gallery.getStringExtra("gallery_filename"));

        // Liking copies the file into SAVED_STATUSES and sets isLocked to 1, and the button then
        // reads Unlike; a second tap removes the copy.
        click(rows(screen).get(2).findViewById(R.id.cl_favourite));
        File saved = new File(AppConstants.deletedImagesDirectory + "/SAVED_STATUSES", "IMG-1.jpg");
        assertTrue(saved.exists());
        assertEquals(Collections.singletonList("1"), column("SELECT isLocked FROM media WHERE filename = ?", "IMG-1.jpg"));
        assertTrue(texts(rows(screen).get(2)).contains("Unlike"));
        click(rows(screen).get(2).findViewById(R.id.cl_favourite));
        assertFalse(saved.exists());

        // The video row shares through the wrapped intent as video/mp4, while the audio row's
        // share button starts ACTION_VIEW with audio/mpeg.
        click(rows(screen).get(1).findViewById(R.id.cl_share));
        assertEquals("video/mp4", shared(details).getType());
        click(rows(screen).get(0).findViewById(R.id.cl_share));
        Intent open = next(details);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("audio/mpeg", open.getType());

        // Deleting the photo removes its kept copy and its row, leaving two rows.
        click(rows(screen).get(2).findViewById(R.id.cl_delete));
        confirm();
        assertFalse(photo.exists());
        assertEquals(Arrays.asList("VID-1.mp4", "AUD-1.mp3"), mediaOf("Ann"));
        assertEquals(2, rows(screen).size());

        // Deleting the chat removes all of its rows and finishes the screen.
        click(screen.findViewById(R.id.btn_delete_chat));
        confirm();
        assertTrue(mediaOf("Ann").isEmpty());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aVideoThumbnailIsBuiltOnceAndCachedUnderThumbs() throws Exception {
        File video = receive("Ann", 1, "VID-1.mp4");
        // The shadow retriever only knows the metadata and frames registered for this path; the
        // 40x40 frame at time 0 is what the thumbnail is made from.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "40");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        start(MediaDetailsActivity.class, intent(MediaDetailsActivity.class, "username", "Ann"));

        // The thumbnail is the file name plus .png in the app's private thumbs directory, not in
        // its images directory.
        assertTrue(new File(app.getDir("thumbs", Context.MODE_PRIVATE), "VID-1.mp4.png").exists());
        assertFalse(new File(app.getDir("images", Context.MODE_PRIVATE), "VID-1.mp4.png").exists());
    }

    /** Audio rows are not slides, so the chosen photo, the share and the delete must still line up. */
    @Test
    public void theGalleryOpensOnTheChosenFileSharesItAndDeletesItsFileAndRow() throws Exception {
        // Slides run newest first and skip the voice note, so the video is at 0 and the photo at
        // 1; choosing IMG-1.jpg must open slide 1, not its row index 2.
        File first = receive("Ann", 0, "IMG-1.jpg");
        receive("Ann", 2, "PTT-1.opus");
        receive("Ann", 1, "VID-1.mp4");
        MediaGalleryActivity gallery = start(MediaGalleryActivity.class,
                intent(MediaGalleryActivity.class, "gallery_username", "Ann", "gallery_filename", "IMG-1.jpg"));
        PosterSlider slider = gallery.findViewById(R.id.poster_slider);
        assertEquals(1, slider.getCurrentSlidePosition());

        click(gallery.findViewById(R.id.btn_share_status));
        Intent share = shared(gallery);
        assertEquals("image/*", share.getType());
        // The shared uri points at the kept copy under .nomedia.
        assertTrue(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("/.nomedia/IMG-1.jpg"));

        click(gallery.findViewById(R.id.btn_delete_status));
        confirm();
        assertFalse(first.exists());
        // Deleting the shown photo leaves only the rows of the voice note and the video.
        assertEquals(Arrays.asList("PTT-1.opus", "VID-1.mp4"), mediaOf("Ann"));
        // The slider's second child is its dot row, so one dot left means one slide after the
        // delete.
        assertEquals(1, ((ViewGroup) slider.getChildAt(1)).getChildCount());

        click(gallery.findViewById(R.id.iv_close));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aDeletedPhotoOpensFullScreenWithItsChatAndTime() throws Exception {
        File photo = receive("Ann", 0, "IMG-1.jpg");
        // The extras name the file, the chat and a time text, which the bar shows as given.
        ScreenshotActivity screen = start(ScreenshotActivity.class, intent(ScreenshotActivity.class,
                "media_file_name", "IMG-1.jpg", "deleted_file_username", "Ann", "deleted_file_time", "2024-01-02 9:16"));
        View bar = screen.findViewById(R.id.fl_close);
        assertEquals(Arrays.asList("Ann", "2024-01-02 9:16"), texts(bar));

        // Tapping the picture hides the top bar, and a second tap shows it again.
        click(screen.findViewById(R.id.iv_screenshot));
        assertEquals(View.GONE, bar.getVisibility());
        click(screen.findViewById(R.id.iv_screenshot));
        assertEquals(View.VISIBLE, bar.getVisibility());

        click(screen.findViewById(R.id.btn_share_status));
        assertEquals("image/*", shared(screen).getType());
        click(screen.findViewById(R.id.iv_close));
        // Close starts the home screen with CLEAR_TOP set.
        Intent home = next(screen);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Deleting the shown photo removes its kept copy and finishes the screen.
        click(screen.findViewById(R.id.btn_delete_status));
        confirm();
        assertFalse(photo.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aChatScreenshotIsPreviewedOpenedAndListedInTheScreenshotGallery() throws Exception {
        // With no screenshots saved, the gallery shows its empty text.
        ScreenshotGalleryActivity none = start(ScreenshotGalleryActivity.class, intent(ScreenshotGalleryActivity.class));
        assertTrue(texts(none.getWindow().getDecorView()).contains("No screenshots available"));

        receive("Ann", 0, "IMG-1.jpg");
        MediaDetailsActivity details = start(MediaDetailsActivity.class, intent(MediaDetailsActivity.class, "username", "Ann"));
        // The screenshot button shows a preview of the shot on the details screen.
        click(details.findViewById(R.id.btn_screen_shot));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_screenshot).getVisibility());
        click(details.findViewById(R.id.iv_screenshot));
        // Tapping the preview opens the shot while the preview still shows it, so its bitmap must
        // not be recycled.
        assertFalse(((BitmapDrawable) ((ImageView) details.findViewById(R.id.iv_screenshot)).getDrawable()).getBitmap().isRecycled());
        Intent shot = next(details);
        // The shot is handed to the next screen as a non-empty byte array extra.
        assertTrue(shot.getByteArrayExtra("screenshot_bitmap").length > 0);
        start(ScreenshotActivity.class, shot);

        File[] files = new File(AppConstants.deletedImagesDirectory, ".screenshot").listFiles();
        // Taking the shot and opening it leave two files in the .screenshot folder.
        assertEquals(2, files.length);
        ScreenshotGalleryActivity gallery = start(ScreenshotGalleryActivity.class, intent(ScreenshotGalleryActivity.class));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.poster_slider).getVisibility());
        click(gallery.findViewById(R.id.btn_share_status));
        assertEquals("image/*", shared(gallery).getType());
        // Each delete removes one file with no confirmation dialog; after the second the gallery
        // shows its empty text.
        click(gallery.findViewById(R.id.btn_delete_status));
        assertEquals(1, new File(AppConstants.deletedImagesDirectory, ".screenshot").listFiles().length);
        click(gallery.findViewById(R.id.btn_delete_status));
        assertTrue(texts(gallery.getWindow().getDecorView()).contains("No screenshots available"));
        click(gallery.findViewById(R.id.iv_close));
        assertTrue(gallery.isFinishing());
    }
}
