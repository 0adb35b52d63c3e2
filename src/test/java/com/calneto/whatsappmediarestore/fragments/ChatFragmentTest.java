/*
 * Drives the Chats tab of HomeActivity with messages fed in through post(). It checks the chat
 * list, the recent-deletions header, opening ChatActivity and deleting chats. setUp calls start()
 * before each test. Each test posts its messages before open() builds the activity, so the tab
 * shows them on first load, and settle() follows each action before anything is asserted. rows()
 * reads the visible list back as text, and observedQueries() counts the queries Room is observing.
 */
package com.calneto.whatsappmediarestore.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;
import androidx.viewpager.widget.ViewPager;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.viewmodel.LockViewModel;
import com.calneto.whatsappmediarestore.views.activities.ChatActivity;
import com.calneto.whatsappmediarestore.views.activities.HomeActivity;
import com.thetamobile.recover.media.status.downloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static com.calneto.whatsappmediarestore.AppLauncher.findByText;
import static com.calneto.whatsappmediarestore.ChatTestSupport.post;
import static com.calneto.whatsappmediarestore.ChatTestSupport.settle;
import static com.calneto.whatsappmediarestore.ChatTestSupport.start;
import static com.calneto.whatsappmediarestore.ChatTestSupport.tapPopupItem;
import static com.calneto.whatsappmediarestore.DataTestSupport.awaitTasks;
import static com.calneto.whatsappmediarestore.DataTestSupport.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Chats tab of the home screen with WhatsApp messages the service captured. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    /**
     * Set by open() and read by rows() and the tests.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        start();
    }

    private void open() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab is on screen
        // before settle() runs.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
    }

    /** Each row of the chat list as "title:badge". */
    private List<String> rows() {
        RecyclerView list = home.findViewById(R.id.rv_chats);
        List<String> rows = new ArrayList<>();
        // A hidden list reads as no rows, so a hidden list card counts as empty even if it still
        // holds old children.
        if (!list.isShown()) return rows;
        // Only children the RecyclerView has laid out are read; the short lists in these tests fit
        // on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_user_name)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.tv_badge_count)).getText());
        }
        return rows;
    }

    @Test
    public void chatsShowNewestFirstWithTheLatestDeletionsChatInTheHeader() throws Exception {
        // Ann's last message is the deletion notice, so Ann belongs in the header and not in the
        // list. Cid, whose latest message is at 9:30, leads the rows, and Bob's two messages give
        // "2 New".
        post("Ann", "hi", 2, 9, 15, true);
        post("Bob", "hey", 2, 9, 20, true);
        post("Bob", "there?", 2, 9, 21, true);
        post("Ann", "This message was deleted", 2, 9, 22, true);
        post("Cid", "yo", 2, 9, 30, false);
        open();

        View header = home.findViewById(R.id.cl_recent_deleted);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("Ann", ((TextView) header.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("1 New", ((TextView) header.findViewById(R.id.tv_badge_count)).getText().toString());
        assertTrue(((ImageView) header.findViewById(R.id.iv_user)).getDrawable() instanceof BitmapDrawable);
        assertEquals(Arrays.asList("Cid:1 New", "Bob:2 New"), rows());
        // findByText returns the name TextView; its parent is the whole row, which holds the
        // avatar.
        View bob = (View) findByText(home.findViewById(R.id.rv_chats), "Bob").getParent();
        assertTrue(((ImageView) bob.findViewById(R.id.iv_user)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void withNoChatsTheEmptyStateLeadsToTheStatusesTab() throws Exception {
        new File(AppConstants.deletedImagesDirectory, "SAVED_STATUSES").mkdirs();
        open();
        View empty = home.findViewById(R.id.tv_empty_title);
        assertEquals("No Chat Available", ((TextView) empty).getText().toString());
        assertTrue(empty.isShown());
        home.findViewById(R.id.tv_empty_action).performClick();
        settle();
        // The empty-state action moves the pager to item 2, the Statuses tab.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void tappingTheHeaderOrARowOpensThatChat() throws Exception {
        post("Ann", "hi", 2, 9, 15, false);
        post("Ann", "This message was deleted", 2, 9, 16, false);
        post("Bob", "hey", 2, 9, 20, false);
        open();
        for (String chat : new String[]{"Ann", "Bob"}) {
            ((View) findByText(home.findViewById(chat.equals("Ann") ? R.id.cl_recent_deleted : R.id.rv_chats), chat).getParent()).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(chat, intent.getStringExtra("title"));
            assertEquals("com.whatsapp", intent.getStringExtra("package_name"));
        }
    }

    /**
     * Opens the row's overflow menu, picks Delete and confirms the dialog, settling after the menu
     * and after the answer so each one's result is shown.
     */
    private void delete(View more) throws Exception {
        more.performClick();
        settle();
        tapPopupItem("Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void deletingTheHeadersOrARowsChatDeletesItsMessagesAndTakesItOffTheList() throws Exception {
        post("Ann", "hi", 2, 9, 15, false);
        post("Ann", "This message was deleted", 2, 9, 16, false);
        post("Bob", "hey", 2, 9, 20, false);
        open();
        delete(home.findViewById(R.id.cl_recent_deleted).findViewById(R.id.iv_more_ver));
        // Only Ann's rows are gone from Notification, so deleting the header chat removed messages
        // for that title and no other.
        assertEquals(Arrays.asList("Bob"), column("SELECT DISTINCT title FROM Notification"));
        assertEquals(Arrays.asList("Bob:1 New"), rows());

        delete(((View) findByText(home.findViewById(R.id.rv_chats), "Bob").getParent()).findViewById(R.id.iv_more_ver));
        assertTrue(column("SELECT title FROM Notification").isEmpty());
        assertTrue(rows().isEmpty());
        // The header stays until the chat screen has shown Ann's deletion; then the tab is empty
        assertTrue(findByText(home.findViewById(R.id.cl_recent_deleted), "Ann").isShown());
        // A fresh LockViewModel marks Ann read. Awaiting tasks and settling must then be enough
        // for the tab's observed data to drop the header.
        new LockViewModel(home.getApplication()).markAsRead("Ann");
        awaitTasks();
        settle();
        assertTrue(!home.findViewById(R.id.cl_recent_deleted).isShown());
        assertTrue(home.findViewById(R.id.tv_empty_title).isShown());
    }

    @Test
    public void whenTheOnlyChatIsTheHeadersTheListCardIsHidden() throws Exception {
        post("Ann", "hi", 2, 9, 15, false);
        post("Ann", "This message was deleted", 2, 9, 16, false);
        open();
        assertTrue(findByText(home.findViewById(R.id.cl_recent_deleted), "Ann").isShown());
        assertTrue(rows().isEmpty());
        // With the header's chat as the only one, the label above the list is hidden along with
        // the empty list.
        assertTrue(!home.findViewById(R.id.tv_chats_label).isShown());
    }

    /** The database queries observed at the moment (Room keeps the active ones in a set). */
    private static int observedQueries() throws Exception {
        // Reads Room's private fields by name. If the Room library in use names them differently,
        // getDeclaredField throws NoSuchFieldException and the test fails.
        Field field = InvalidationTracker.class.getDeclaredField("mInvalidationLiveDataContainer");
        field.setAccessible(true);
        Object container = field.get(AppDatabase.getInstance().getInvalidationTracker());
        field = container.getClass().getDeclaredField("mLiveDataSet");
        field.setAccessible(true);
        return ((Set<?>) field.get(container)).size();
    }

    @Test
    public void aNewerDeletionMovesTheHeaderAndTheTabKeepsObservingOnlyItsCurrentQueries() throws Exception {
        post("Ann", "hi", 2, 9, 15, true);
        post("Ann", "This message was deleted", 2, 9, 16, true);
        post("Bob", "hey", 2, 9, 20, false);
        open();
        // Baseline count taken once the tab has loaded, before the header changes hands.
        int observed = observedQueries();
        // Bob's deletion is newer than Ann's, so Bob takes the header; Ann's later message returns
        // Ann to the list behind Cid.
        post("Bob", "This message was deleted", 2, 9, 21, false);
        settle();
        post("Ann", "still there?", 2, 9, 25, false);
        post("Cid", "yo", 2, 9, 30, false);
        settle();
        View header = home.findViewById(R.id.cl_recent_deleted);
        assertEquals("Bob", ((TextView) header.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("1 New", ((TextView) header.findViewById(R.id.tv_badge_count)).getText().toString());
        assertEquals(R.drawable.user_placeholder, shadowOf(((ImageView) header.findViewById(R.id.iv_user)).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("Cid:1 New", "Ann:2 New"), rows());
        // The same count as before means the header change replaced the tab's observed queries
        // instead of adding to them.
        assertEquals(observed, observedQueries());
    }
}
