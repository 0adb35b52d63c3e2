/*
 * Exercises HomeActivity's Statuses tab (page 2), its Saved Statuses tab (page 3) and
 * StatusGalleryActivity against real files. statusDir lies under the storage root from
 * useAppStorage, and savedDir lies under AppConstants.deletedImagesDirectory; the statuses table
 * holds the lock records. setUp empties both folders, grants storage permissions and clears the
 * table, and tearDown destroys whatever activity the test opened. Each test writes files with
 * fixed modification times, opens a tab, acts, then calls settle() so background tasks and
 * main-looper work finish before the screen is read. The tall h1200dp screen keeps every tile of
 * these small grids laid out, which tile() needs.
 */
package com.calneto.whatsappmediarestore.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calneto.whatsappmediarestore.DataTestSupport;
import com.calneto.whatsappmediarestore.adapters.StatusAdapter;
import com.calneto.whatsappmediarestore.database.model.SavedMedia;
import com.calneto.whatsappmediarestore.model.ToggleState;
import com.calneto.whatsappmediarestore.repository.LabelRepository;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.calneto.whatsappmediarestore.views.activities.HomeActivity;
import com.calneto.whatsappmediarestore.views.activities.StatusGalleryActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The Statuses tab, the Saved Statuses tab and the status gallery, on files where WhatsApp and the app keep them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StatusScreensTest {
    /**
     * savedDir is fixed by AppConstants, while statusDir depends on the storage root, so only
     * statusDir is set in setUp.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final File savedDir = new File(AppConstants.deletedImagesDirectory, "SAVED_STATUSES");
    private File statusDir;
    /**
     * Set by openTab() and used by page(); left null by tests that never open the home screen.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        // The status folder sits where WhatsApp keeps statuses, under the storage root that
        // useAppStorage sets up.
        File storage = DataTestSupport.useAppStorage();
        statusDir = new File(storage, "WhatsApp/Media/.Statuses");
        FileUtils.deleteDirectory(statusDir);
        FileUtils.deleteDirectory(savedDir);
        statusDir.mkdirs();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Emptying the table keeps lock records from one test out of the next, since the folders
        // are emptied too.
        DataTestSupport.clear("statuses");
    }

    @After
    public void tearDown() {
        // The null check covers the layout-page test, which builds its own host activity and never
        // sets home.
        if (home != null) home.pause().stop().destroy();
    }

    @Test
    public void statusesTabListsNewestFirstLocksAndUnlocks() throws Exception {
        // new.mp4 is newest, so it comes first with a play mark. notes.txt is not shown, so the
        // grid has three tiles. old.jpg already has a copy in savedDir, so it shows LOCKED and the
        // counter reads 1.
        file(statusDir, "old.jpg", 1000);
        file(statusDir, "mid.jpg", 2000);
        file(statusDir, "new.mp4", 3000);
        file(statusDir, "notes.txt", 4000);
        file(savedDir, "old.jpg", 1000);
        View tab = openTab(2, StatusFragment.class);
        RecyclerView grid = tab.findViewById(R.id.rv_statuses);
        assertEquals("[play UNLOCKED, UNLOCKED, LOCKED]", marks(grid));
        assertEquals("1 Statuses Saved", counter(tab));

        // Locking copies the file into savedDir and records it with isLocked = 1. The Saved tab
        // then lists the two files in savedDir.
        tile(grid, 0, R.id.iv_lock).performClick();
        settle();
        assertTrue(new File(savedDir, "new.mp4").exists());
        assertEquals(Collections.singletonList("new.mp4"), DataTestSupport.column("SELECT statusId FROM statuses WHERE isLocked = 1"));
        assertEquals("Locked", ShadowToast.getTextOfLatestToast());
        assertEquals("[play LOCKED, UNLOCKED, LOCKED]", marks(grid));
        assertEquals(2, ((RecyclerView) page(LockedFragment.class).findViewById(R.id.rv_statuses)).getAdapter().getItemCount());

        // Unlocking removes the copy and the record. The table ends empty, because old.jpg was
        // written directly and never had a record.
        tile(grid, 0, R.id.iv_lock).performClick();
        settle();
        assertFalse(new File(savedDir, "new.mp4").exists());
        assertEquals(Collections.emptyList(), DataTestSupport.column("SELECT statusId FROM statuses"));
        assertEquals("Unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals("[play UNLOCKED, UNLOCKED, LOCKED]", marks(grid));

        tab.findViewById(R.id.cl_saved_statuses).performClick();
        // The saved-statuses card moves the pager to page 3, the Saved Statuses tab.
        assertEquals(3, ((ViewPager) home.get().findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** First run: no saved folder yet, no permission (a reload once it is granted shows both tabs), then an empty statuses folder. */
    @Test
    public void statusesTabAsksForPermissionThenShowsItsEmptyState() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View tab = openTab(2, StatusFragment.class);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_permissions).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.cl_statuses).getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A ToggleState(true) event makes both tabs reload after the permission is granted,
        // without reopening the screen.
        EventBus.getDefault().post(new ToggleState(true));
        settle();
        for (View page : new View[]{tab, page(LockedFragment.class)}) {
            assertEquals(View.GONE, page.findViewById(R.id.ll_permissions).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.cl_statuses).getVisibility());
        }
        // The screen is closed and reopened so the empty state is checked on a first load with
        // permission already granted.
        home.pause().stop().destroy();

        tab = openTab(2, StatusFragment.class);
        assertTrue(shows(tab, "No Statuses Available"));
        assertEquals(View.GONE, tab.findViewById(R.id.status_layout).getVisibility());
        assertEquals("0 You have not saved any statuses", counter(tab));
    }

    /** Two reloads in a row (two lock taps) list each status once; the counter follows the folder after the tab comes back. */
    @Test
    public void statusesTabReloadsOnceEachAndCountsAfterARestart() throws Exception {
        file(statusDir, "a.jpg", 1000);
        file(statusDir, "b.jpg", 2000);
        View tab = openTab(2, StatusFragment.class);
        // Two reloads posted back to back must not append twice; the count stays at the two files
        // rather than four.
        EventBus.getDefault().post(new ToggleState(true));
        EventBus.getDefault().post(new ToggleState(true));
        settle();
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.rv_statuses)).getAdapter().getItemCount());

        // The file is added while the activity is stopped, so the counter must pick it up on
        // resume.
        home.pause().stop();
        file(savedDir, "a.jpg", 1000);
        home.start().resume();
        settle();
        assertEquals("1 Statuses Saved", counter(tab));
        file(savedDir, "b.jpg", 2000);
        // No event is posted for b.jpg, so the counter has to follow the folder by itself. The
        // loop polls for up to ten seconds of real time, idling the main looper every 50 ms.
        for (long end = System.currentTimeMillis() + 10000; !counter(tab).startsWith("2") && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2 Statuses Saved", counter(tab));
    }

    /** A rescan leaves the grids' lists as shown until its result is swapped in; emptied folders then empty them. */
    @Test
    public void aRescanSwapsItsResultIntoTheGrids() throws Exception {
        file(statusDir, "a.jpg", 1000);
        file(savedDir, "b.jpg", 2000);
        RecyclerView grid = openTab(2, StatusFragment.class).findViewById(R.id.rv_statuses);
        RecyclerView savedGrid = page(LockedFragment.class).findViewById(R.id.rv_statuses);
        FileUtils.deleteDirectory(statusDir);
        FileUtils.deleteDirectory(savedDir);
        // The latch from holdTasks is counted down only after the grids are checked. The checks in
        // between therefore see the grids before the rescan result is delivered.
        CountDownLatch scan = DataTestSupport.holdTasks();
        EventBus.getDefault().post(new ToggleState(true));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, savedGrid.getAdapter().getItemCount());
        scan.countDown();
        settle();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, savedGrid.getAdapter().getItemCount());
        assertTrue(shows(page(StatusFragment.class), "No Statuses Available"));
        assertTrue(shows(page(LockedFragment.class), "No Statuses Saved"));
    }

    /** Tabs the system recreates, e.g. after a rotation, still lead to the other tabs; a tile tapped while it has no position does nothing. */
    @Test
    public void recreatedTabsStillLeadToTheOtherTabs() throws Exception {
        openTab(3, LockedFragment.class);
        home.recreate();
        settle();
        ViewPager pager = home.get().findViewById(R.id.viewpager);
        // Each entry holds a page to show, its fragment type, the view to tap and the page the tap
        // must lead to.
        Object[][] taps = {{3, LockedFragment.class, R.id.tv_empty_action, 2}, {2, StatusFragment.class, R.id.cl_saved_statuses, 3},
                {1, MediaFragment.class, R.id.tv_empty_action, 2}, {0, ChatFragment.class, R.id.tv_empty_action, 2}};
        for (Object[] tap : taps) {
            pager.setCurrentItem((Integer) tap[0], false);
            settle();
            // The cast is unchecked; each entry's second element is a Fragment class by
            // construction.
            page((Class<? extends Fragment>) tap[1]).findViewById((Integer) tap[2]).performClick();
            assertEquals(tap[3], pager.getCurrentItem());
        }

        // The view holder is created but never bound, so it has no adapter position. Tapping its
        // cover must neither call the listener, which would throw, nor start an activity.
        List<SavedMedia> statuses = new ArrayList<>(Collections.singletonList(new SavedMedia()));
        StatusAdapter adapter = new StatusAdapter(home.get(), statuses, item -> { throw new AssertionError(); }, false);
        adapter.onCreateViewHolder(new FrameLayout(home.get()), 0).itemView.findViewById(R.id.iv_status_cover).performClick();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void aRecreatedLayoutPageInflatesItsLayout() {
        // After recreation the restored fragment, found by its tag, must inflate the layout that
        // newInstance was given and show that layout's text.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LayoutFragment.newInstance(R.layout.layout_onboarding_one), "page").commitNow();
        host.recreate();
        assertTrue(shows(host.get().getSupportFragmentManager().findFragmentByTag("page").getView(), "Recover Deleted Messages"));
        host.pause().stop().destroy();
    }

    @Test
    public void savedTabUnlocksAfterConfirmAndOffersStatusesWhenEmpty() throws Exception {
        // saved() gives each status both a copy and a record. b.mp4 is newer, so it is tile 0.
        saved("a.jpg", 1000);
        saved("b.mp4", 2000);
        View tab = openTab(3, LockedFragment.class);
        RecyclerView grid = tab.findViewById(R.id.rv_statuses);
        assertEquals("[play LOCKED, LOCKED]", marks(grid));

        // Unlocking from the Saved tab waits for a confirmation, then removes the copy and the
        // record and drops the tile.
        tile(grid, 0, R.id.iv_lock).performClick();
        confirm();
        assertFalse(new File(savedDir, "b.mp4").exists());
        assertEquals(Collections.singletonList("a.jpg"), DataTestSupport.column("SELECT statusId FROM statuses"));
        assertEquals("Unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals("[LOCKED]", marks(grid));

        tile(grid, 0, R.id.iv_lock).performClick();
        confirm();
        assertEquals(0, savedDir.list().length);
        assertTrue(shows(tab, "No Statuses Saved"));
        // The empty Saved tab's action leads back to the Statuses tab on page 2.
        tab.findViewById(R.id.tv_empty_action).performClick();
        assertEquals(2, ((ViewPager) home.get().findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void tappedSavedTileOpensTheGalleryOnItToShareDeleteAndClose() throws Exception {
        saved("a.jpg", 1000);
        saved("b.mp4", 2000);
        RecyclerView grid = openTab(3, LockedFragment.class).findViewById(R.id.rv_statuses);
        // Tile 1 is a.jpg, the older file, so the gallery must open on slide 1 rather than slide
        // 0.
        tile(grid, 1, R.id.iv_status_cover).performClick();
        StatusGalleryActivity gallery = gallery(shadowOf(home.get()).getNextStartedActivity());
        PosterSlider slider = gallery.findViewById(R.id.poster_slider);
        assertEquals(1, slider.getCurrentSlidePosition());
        assertEquals("Remove From Favourites", text(gallery, R.id.btn_add_to_favourite));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.btn_delete_status).getVisibility());

        assertEquals("image/*", shared(gallery));
        // Deleting in the gallery removes the file and its record, shrinks the slider to one slide
        // and refreshes the Saved tab's grid behind it.
        gallery.findViewById(R.id.btn_delete_status).performClick();
        confirm();
        assertFalse(new File(savedDir, "a.jpg").exists());
        assertEquals(Collections.singletonList("b.mp4"), DataTestSupport.column("SELECT statusId FROM statuses"));
        assertEquals(1, slider.viewPager.getAdapter().getCount());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("[play LOCKED]", marks(grid));

        // Deleting the last status leaves the gallery open with its no-media text and share
        // disabled until it is closed.
        gallery.findViewById(R.id.btn_delete_status).performClick();
        confirm();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_no_media).getVisibility());
        assertFalse(gallery.findViewById(R.id.btn_share_status).isEnabled());
        gallery.findViewById(R.id.iv_close).performClick();
        assertTrue(gallery.isFinishing());
        settle();
        assertTrue(shows(page(LockedFragment.class), "No Statuses Saved"));
    }

    /** In WhatsApp's folder: the label follows the opened status, favourite toggles its saved copy, a video shares as video. */
    @Test
    public void whatsAppGalleryTogglesTheSavedCopyOfTheOpenedStatus() throws Exception {
        file(statusDir, "old.mp4", 1000);
        file(statusDir, "new.jpg", 2000);
        file(savedDir, "old.mp4", 1000);
        StatusGalleryActivity gallery = gallery(new Intent(app, StatusGalleryActivity.class)
                .putExtra("status_filename", "old.mp4").putExtra("status_type", new File(statusDir, "old.mp4").getPath()));
        assertEquals(1, ((PosterSlider) gallery.findViewById(R.id.poster_slider)).getCurrentSlidePosition());
        assertEquals("Remove From Favourites", text(gallery, R.id.btn_add_to_favourite));
        // The delete button stays hidden for statuses opened from WhatsApp's folder.
        assertEquals(View.GONE, gallery.findViewById(R.id.btn_delete_status).getVisibility());

        // Favourite toggles the copy in savedDir: the first tap removes the copy that already
        // exists, and the second tap restores it.
        gallery.findViewById(R.id.btn_add_to_favourite).performClick();
        assertFalse(new File(savedDir, "old.mp4").exists());
        assertEquals("Add To Favourites", text(gallery, R.id.btn_add_to_favourite));
        gallery.findViewById(R.id.btn_add_to_favourite).performClick();
        assertTrue(new File(savedDir, "old.mp4").exists());
        assertEquals("Remove From Favourites", text(gallery, R.id.btn_add_to_favourite));
        assertEquals("video/*", shared(gallery));
    }

    private View openTab(int position, Class<? extends Fragment> type) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        ((ViewPager) home.get().findViewById(R.id.viewpager)).setCurrentItem(position, false);
        settle();
        return page(type);
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            // Fragments without a view, such as pager pages torn down off screen, are skipped. The
            // first fragment of the type that has a view is returned.
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private StatusGalleryActivity gallery(Intent intent) throws Exception {
        // The gallery is launched with the given intent, then settled so its slides and buttons
        // are loaded.
        StatusGalleryActivity gallery = Robolectric.buildActivity(StatusGalleryActivity.class, intent).setup().get();
        settle();
        return gallery;
    }

    /** Background loads and writes done, their results and frames shown. */
    private static void settle() throws Exception {
        // Four rounds allow a background result posted to the main thread to start further tasks
        // and still finish. Each round waits for tasks, then runs 50 ms of main-looper time.
        for (int i = 0; i < 4; i++) {
            DataTestSupport.awaitTasks();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Answers Yes once the screen behind the dialog has settled, as a user reading it would. */
    private static void confirm() throws Exception {
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The second settle lets the work the confirmed answer starts finish before the caller
        // asserts.
        settle();
    }

    private static String shared(StatusGalleryActivity gallery) {
        gallery.findViewById(R.id.btn_share_status).performClick();
        // The share button starts a chooser, and the actual share intent is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType();
    }

    private static void file(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        // Each file holds its own name, so it is never empty. The small fixed times decide order
        // in the grids, which list newest first.
        FileUtils.writeStringToFile(file, name, "UTF-8");
        file.setLastModified(modified);
    }

    /** A copy in the saved folder and its record, as a lock leaves them. */
    private void saved(String name, long modified) throws Exception {
        file(savedDir, name, modified);
        SavedMedia media = new SavedMedia();
        media.setLabel(name);
        media.setMimeType(name);
        media.setPath(new File(savedDir, name).getPath());
        media.setSelected(true);
        // Waiting for the insert means the record exists before any tab is opened.
        LabelRepository.getInstance().insert(media);
        DataTestSupport.awaitTasks();
    }

    private static View tile(RecyclerView grid, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position without a laid-out view,
        // which would throw here.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Each tile's play mark and lock state, in grid order; the cover heights must stay in 350-450. */
    private static String marks(RecyclerView grid) {
        List<String> marks = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            int height = tile(grid, i, R.id.iv_status_cover).getLayoutParams().height;
            assertTrue("height " + height, height >= 350 && height <= 450);
            // The lock icon's tag carries its state, and the expected values use the words LOCKED
            // and UNLOCKED.
            marks.add((tile(grid, i, R.id.iv_play_btn).getVisibility() == View.VISIBLE ? "play " : "") + tile(grid, i, R.id.iv_lock).getTag());
        }
        return marks.toString();
    }

    private static String counter(View tab) {
        // Count and label joined with a space, as in "1 Statuses Saved".
        return text(tab, R.id.tv_statuses_count) + " " + text(tab, R.id.tv_statuses_label);
    }

    private static String text(Object root, int id) {
        // Takes either a view or an activity as the root, so the same helper reads tabs and the
        // gallery.
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a TextView that isShown, meaning it and all its ancestors are
        // visible, with exactly this text. contentEquals compares characters only, so styled text
        // also matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
