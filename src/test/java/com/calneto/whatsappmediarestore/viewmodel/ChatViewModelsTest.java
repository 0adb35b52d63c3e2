/*
 * Checks the chat list, the chat screen and the deleted-message counts through the view models
 * behind them. Each test starts from four captured messages written by
 * MediaSaveViewModel.insertItems: two for Ann, one of them flagged deleted, one in the group Team
 * and one for Bob. Every change is followed by awaitTasks so later reads see it. The
 * deleted_messages rows are inserted straight through the DAO on a worker thread and read back
 * through LockViewModel and getLatestUnread.
 */
package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.MediaItem;
import com.calneto.whatsappmediarestore.database.model.TransferTask;
import com.calneto.whatsappmediarestore.model.ChatSummary;
import com.calneto.whatsappmediarestore.model.SelectableItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calneto.whatsappmediarestore.DataTestSupport.awaitExecutor;
import static com.calneto.whatsappmediarestore.DataTestSupport.awaitTasks;
import static com.calneto.whatsappmediarestore.DataTestSupport.clear;
import static com.calneto.whatsappmediarestore.DataTestSupport.observe;
import static com.calneto.whatsappmediarestore.DataTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Chats tab and the chat screen, through the view models they use. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelsTest {
    private static final String WA = "com.whatsapp";
    private Application app;

    @Before
    public void capturedMessages() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both tables are emptied so each test sees only the four rows below.
        clear("Notification", "deleted_messages");
        TransferTask group = new TransferTask("Team", "all here", WA, 0, "9:20", "2024-01-02");
        // Flagged as a group, Team belongs in the group list and stays out of the one-to-one
        // chats.
        group.setIsGroup(1);
        TransferTask deleted = new TransferTask("Ann", "see you", WA, 0, "21:40", "2024-01-02");
        // The deleted flag is what the chat screen later reports as enabled for this message.
        deleted.setDeleted(true);
        List<TransferTask> messages = Arrays.asList(
                new TransferTask("Ann", "hi", WA, 0, "9:15", "2024-01-02"),
                deleted,
                group,
                new TransferTask("Bob", "hey", WA, 0, "10:00", "2024-01-03"));
        // Inserting through the view model runs in the background, so the wait is needed before
        // any test reads.
        new MediaSaveViewModel(app).insertItems(messages);
        awaitTasks();
    }

    /**
     * Turns each chat into "title:unreadCount", so order and counts are checked in one comparison.
     */
    private static List<String> titles(List<ChatSummary> chats) {
        List<String> titles = new ArrayList<>();
        for (ChatSummary chat : chats) titles.add(chat.getTitle() + ":" + chat.getUnreadCount());
        return titles;
    }

    @Test
    public void chatsAreGroupedNewestFirstWithUnreadCountsAndOpeningTheTabKeepsThem() throws Exception {
        ChatListViewModel chats = new ChatListViewModel(app);
        MediaSaveViewModel counts = new MediaSaveViewModel(app);
        awaitTasks();
        // Creating the view models may start work on shared tasks and on their field named
        // executor; waiting for both shows that opening the tab leaves the counts unchanged.
        awaitExecutor(counts, "executor");

        // Bob comes first as the later chat; Ann's count of 2 includes her deleted message.
        assertEquals(Arrays.asList("Bob:1", "Ann:2"), titles(observe(chats.observeChats(WA))));
        assertEquals(Arrays.asList("Team:1"), titles(observe(chats.observeGroupChats(WA))));
        assertEquals(2, (int) observe(counts.observeCount(WA, "Ann")));
    }

    @Test
    public void aChatShowsItsMessagesInOrderOpeningMarksThemReadAndDeleteRemovesThem() throws Exception {
        ChatViewModel chat = new ChatViewModel(app);
        MediaSaveViewModel counts = new MediaSaveViewModel(app);
        List<SelectableItem> messages = observe(chat.observeChats("Ann", WA));
        // Ann's messages come oldest first, and the deleted one is still listed.
        assertEquals(2, messages.size());
        assertEquals("hi", messages.get(0).getLabel());
        assertEquals("21:40", messages.get(1).getPosttime());
        assertEquals("2024-01-02", messages.get(1).getPostdate());
        // isEnabled follows the deleted flag from setup: false for "hi", true for "see you".
        assertFalse(messages.get(0).isEnabled());
        assertTrue(messages.get(1).isEnabled());

        // Marking read zeroes the unread count but leaves both messages in place.
        chat.markChatRead(WA, "Ann");
        awaitTasks();
        assertEquals(0, (int) observe(counts.observeCount(WA, "Ann")));
        assertEquals(2, observe(chat.observeChats("Ann", WA)).size());

        // Deleting Ann's chat removes only her rows, so Bob's chat keeps its count of 1.
        chat.deleteChat(WA, "Ann");
        awaitTasks();
        assertTrue(observe(chat.observeChats("Ann", WA)).isEmpty());
        assertEquals(Arrays.asList("Bob:1"), titles(observe(new ChatListViewModel(app).observeChats(WA))));
    }

    @Test
    public void deletedMessagesAreCountedPerChatUntilSeen() throws Exception {
        // The DAO is called off the main thread; onWorker hands back the last insert's result.
        onWorker(() -> {
            AppDatabase.getInstance().deletedMessageDao().insert(new MediaItem(0, "Ann", "9:16", 0));
            AppDatabase.getInstance().deletedMessageDao().insert(new MediaItem(0, "Ann", "9:17", 0));
            return AppDatabase.getInstance().deletedMessageDao().insert(new MediaItem(0, "Bob", "10:01", 0));
        });
        LockViewModel deleted = new LockViewModel(app);
        assertEquals(2, (int) observe(deleted.observeUnreadCount("Ann")));
        // Bob's row, the last inserted and with the latest time, is returned as the latest unread.
        assertEquals("Bob", observe(AppDatabase.getInstance().deletedMessageDao().getLatestUnread()).getUsername());

        // Marking Bob read leaves Ann's two rows, so the latest unread falls back to Ann.
        deleted.markAsRead("Bob");
        awaitTasks();
        assertEquals(0, (int) observe(deleted.observeUnreadCount("Bob")));
        assertEquals("Ann", observe(AppDatabase.getInstance().deletedMessageDao().getLatestUnread()).getUsername());

        deleted.markAsRead("Ann");
        awaitTasks();
        // With every row read, the query returns null rather than a row.
        assertNull(observe(AppDatabase.getInstance().deletedMessageDao().getLatestUnread()));
    }
}
