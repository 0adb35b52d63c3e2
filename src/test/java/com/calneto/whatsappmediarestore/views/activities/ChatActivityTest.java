/*
 * Robolectric tests drive ChatActivity over messages stored with ChatTestSupport.post, checking
 * the rendered list, database columns read through DataTestSupport.column, dialogs, toasts and
 * started intents. Each test posts first, then open builds the activity from an intent and
 * settles, and rows and text read the screen back as strings. The controller and chat fields hold
 * the last opened activity, which every helper reads. The expected rows pair the post arguments 2,
 * 9, 15 with the separator 2024-01-02 9:15 am and the time 9:15 am.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.thetamobile.recover.media.status.downloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calneto.whatsappmediarestore.ChatTestSupport.WA;
import static com.calneto.whatsappmediarestore.ChatTestSupport.post;
import static com.calneto.whatsappmediarestore.ChatTestSupport.settle;
import static com.calneto.whatsappmediarestore.ChatTestSupport.start;
import static com.calneto.whatsappmediarestore.DataTestSupport.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen on WhatsApp messages the service captured. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ChatActivityTest {
    /**
     * Kept so the first test can take the activity through pause, stop and destroy itself.
     */
    private ActivityController<ChatActivity> controller;
    private ChatActivity chat;

    @Before
    public void setUp() throws Exception {
        start();
    }

    /**
     * The extra name picks the way in, and only "title" adds package_name set to WA. Posts needed
     * at creation go before this call; later ones need another settle, as in the last test.
     */
    private void open(String extra, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(extra, title);
        if (extra.equals("title")) intent.putExtra("package_name", WA);
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chat = controller.get();
        settle();
    }

    /** The rows top to bottom: "[date time]" for a separator, "body time" (+ " deleted") for a message. */
    private List<String> rows() {
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        List<String> rows = new ArrayList<>();
        // Walks positions from highest to 0, so the highest position is the top row. Each position
        // needs a bound view holder, or findViewHolderForAdapterPosition gives null and this
        // throws.
        for (int p = list.getAdapter().getItemCount() - 1; p >= 0; p--) {
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            TextView date = row.findViewById(R.id.tv_date);
            // A row holding tv_date is a day separator; every other row is read as a message.
            rows.add(date != null ? "[" + date.getText() + "]"
                    : ((TextView) row.findViewById(R.id.tv_message_body)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_message_time)).getText()
                    + (row.findViewById(R.id.ll_deleted).getVisibility() == View.VISIBLE ? " deleted" : ""));
        }
        return rows;
    }

    private String text(int id) {
        return ((TextView) chat.findViewById(id)).getText().toString();
    }

    @Test
    public void aChatShowsItsDaysAndMessagesMarksThemReadAndItsDeletionsSeenOnLeaving() throws Exception {
        // The notice at 9:41 adds no row of its own: the expected rows mark the message before it,
        // "see you", as deleted and count one deletion. Four posts give three message rows and one
        // separator per day, and 0:05 shows as 12:05 am.
        post("Ann", "hi", 2, 9, 15, true);
        post("Ann", "see you", 2, 21, 40, true);
        post("Ann", "This message was deleted", 2, 21, 41, true);
        post("Ann", "ok", 3, 0, 5, true);
        open("title", "Ann");

        assertEquals("Ann", text(R.id.tv_chat_title));
        // These posts pass true; in the last test they pass false and the placeholder shows
        // instead.
        assertTrue(((ImageView) chat.findViewById(R.id.iv_profile_pic)).getDrawable() instanceof BitmapDrawable);
        assertEquals("1 messages deleted since last visit", text(R.id.tv_chat_deleted_count));
        assertEquals(Arrays.asList("[2024-01-02 9:15 am]", "hi 9:15 am", "see you 9:40 pm deleted",
                "[2024-01-03 12:05 am]", "ok 12:05 am"), rows());
        // DISTINCT collapses the column, so a lone "1" means every Notification row is read after
        // opening.
        assertEquals(Arrays.asList("1"), column("SELECT DISTINCT isRead FROM Notification"));

        // deleted_messages is read only after teardown, where its single row must be marked read.
        controller.pause().stop().destroy();
        settle();
        assertEquals(Arrays.asList("1"), column("SELECT isRead FROM deleted_messages"));
    }

    @Test
    public void theDeletionNotificationOpensTheChatAtItsLastDeletedMessage() throws Exception {
        // Hello, secret and forty lines at minutes 2 to 41 give 42 message rows under one
        // separator, with the notice adding none: 43 positions. With the highest on top, "secret"
        // sits at count minus 3, under the separator and "hello".
        post("Ann", "hello", 2, 8, 59, false);
        post("Ann", "secret", 2, 9, 0, false);
        post("Ann", "This message was deleted", 2, 9, 1, false);
        for (int i = 2; i < 42; i++) post("Ann", "line " + i, 2, 9, i, false);
        open("delete_message_username", "Ann");
        // Runs main-looper work queued up to three seconds ahead before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("Ann", text(R.id.tv_chat_title));
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        int secret = list.getAdapter().getItemCount() - 3;
        // Position 0 is the bottom row, so a first visible position above it shows the list was
        // scrolled.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertTrue(layout.findFirstVisibleItemPosition() <= secret && secret <= layout.findLastVisibleItemPosition());
        assertEquals("secret", ((TextView) list.findViewHolderForAdapterPosition(secret).itemView.findViewById(R.id.tv_message_body)).getText().toString());
    }

    @Test
    public void deletingTheChatDeletesItsMessagesAndCloses() throws Exception {
        post("Ann", "hi", 2, 9, 15, false);
        post("Bob", "hey", 2, 9, 20, false);
        open("title", "Ann");
        chat.findViewById(R.id.btn_delete_chat).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Only Ann's rows may go; Bob's post must stay.
        assertEquals(Arrays.asList("Bob"), column("SELECT title FROM Notification"));
        assertEquals("Chat Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aScreenshotIsSavedPreviewedAndOpens() throws Exception {
        post("Ann", "hi", 2, 9, 15, false);
        open("title", "Ann");
        chat.findViewById(R.id.btn_screen_shot).performClick();
        File[] saved = new File(AppConstants.deletedImagesDirectory, ".screenshot").listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        View preview = chat.findViewById(R.id.iv_screenshot);
        assertEquals(View.VISIBLE, preview.getVisibility());

        preview.performClick();
        // The preview still shows its bitmap, so it must not be recycled.
        assertFalse(((BitmapDrawable) ((ImageView) preview).getDrawable()).getBitmap().isRecycled());
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ScreenshotActivity.class.getName(), intent.getComponent().getClassName());
        byte[] image = intent.getByteArrayExtra("screenshot_bitmap");
        // The image in the intent must be as wide as the root view, which is the full window
        // width.
        assertEquals(chat.findViewById(R.id.rv_messages).getRootView().getWidth(), BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void withoutDeletionsOrAvatarTheChatSaysSoAndAOneDayChatKeepsItsSeparatorAsMessagesArrive() throws Exception {
        post("Ann", "hi", 2, 9, 15, false);
        open("title", "Ann");
        // Still day 2, so the new message joins the existing separator instead of adding one. It
        // came after open, so settle again before reading.
        post("Ann", "there?", 2, 13, 5, false);
        settle();
        assertEquals("No message was deleted since last visit", text(R.id.tv_chat_deleted_count));
        assertEquals(R.drawable.user_placeholder, shadowOf(((ImageView) chat.findViewById(R.id.iv_profile_pic)).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("[2024-01-02 9:15 am]", "hi 9:15 am", "there? 1:05 pm"), rows());
    }
}
