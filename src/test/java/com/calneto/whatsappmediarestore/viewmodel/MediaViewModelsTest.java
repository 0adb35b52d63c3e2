/*
 * Exercises MediaViewModel and StatusViewModel against the media and statuses tables. The media
 * helper builds records where the three boolean arguments set the audio, video and picture flags
 * that the per-kind counts read. A record with a null source stands for media without a known chat
 * and is counted by the Unknown variants. Synchronous queries run through onWorker, and LiveData
 * queries are read through observe after awaitTasks.
 */
package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.database.model.SavedMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.calneto.whatsappmediarestore.DataTestSupport.awaitTasks;
import static com.calneto.whatsappmediarestore.DataTestSupport.clear;
import static com.calneto.whatsappmediarestore.DataTestSupport.column;
import static com.calneto.whatsappmediarestore.DataTestSupport.observe;
import static com.calneto.whatsappmediarestore.DataTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Media tab, a chat's media and the saved statuses, through the view models they use. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewModelsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both tables are emptied so the counts and list sizes start from zero.
        clear("media", "statuses");
    }

    /**
     * The file name goes into both label and mime type, and the path is the same for every record.
     */
    private static MediaRecord media(String username, String file, boolean audio, boolean video, boolean picture) {
        MediaRecord record = new MediaRecord();
        record.setLabel(file);
        record.setSource(username);
        record.setPath("/kept/.nomedia");
        record.setMimeType(file);
        // Audio is stored as selected, video as sent and picture as favorite, so these flags
        // decide which count includes a record.
        record.setSelected(audio);
        record.setSent(video);
        record.setFavorite(picture);
        return record;
    }

    @Test
    public void mediaAreListedPerChatWithAudioImageAndVideoCounts() throws Exception {
        MediaViewModel vm = new MediaViewModel(app);
        vm.insertMedia(media("Ann", "a.jpg", false, false, true));
        vm.insertMedia(media("Ann", "b.mp4", false, true, false));
        vm.insertMedia(media("Ann", "c.opus", true, false, false));
        vm.insertMedia(media("Ann", "d.jpg", false, false, true));
        // A null source is the one record that falls outside Ann's chat.
        vm.insertMedia(media(null, "e.mp4", false, true, false));
        awaitTasks();

        List<MediaRecord> chats = onWorker(vm::getChats);
        assertEquals(2, chats.size());
        // getChats returns one entry per source, with the null source ahead of Ann.
        assertNull(chats.get(0).getSource());
        assertEquals("Ann", chats.get(1).getSource());
        // Ann has two pictures (a, d), one audio (c) and one video (b).
        assertEquals(Arrays.asList(2, 1, 1), onWorker(() -> Arrays.asList(vm.countImages("Ann"), vm.countAudios("Ann"), vm.countVideos("Ann"))));
        // Only e.mp4 has a null source, so only the unknown video count is 1.
        assertEquals(Arrays.asList(0, 0, 1), onWorker(() -> Arrays.asList(vm.countUnknownImages(null), vm.countUnknownAudios(null), vm.countUnknownVideos(null))));
        assertEquals(Arrays.asList(1, 2, 1), Arrays.asList(observe(vm.observeAudios("Ann")), observe(vm.observeImages("Ann")), observe(vm.observeVideos("Ann"))));
        assertEquals(Arrays.asList(0, 0, 1), Arrays.asList(observe(vm.observeUnknownAudios(null)), observe(vm.observeUnknownImages(null)), observe(vm.observeUnknownVideos(null))));
        // e.mp4 was inserted last and is returned as the latest media.
        assertEquals("e.mp4", observe(vm.observeLatestMedia()).getMimeType());
        assertEquals(1, observe(vm.observeUnknownMedia(null)).size());
        assertEquals(4, observe(vm.observeMedia("Ann")).size());
    }

    @Test
    public void aLikedMediaStaysMarkedViewingKeepsThemAndDeletingTheChatRemovesThem() throws Exception {
        MediaViewModel vm = new MediaViewModel(app);
        MediaRecord liked = media("Ann", "a.jpg", false, false, true);
        vm.insertMedia(liked);
        vm.insertMedia(media(null, "e.mp4", false, true, false));
        liked.setSaved(true);
        // The same object is changed and written back, so the saved flag reaches the stored row.
        vm.updateMedia(liked);
        // markViewed sets the pinned flag on Ann's media without undoing saved, as the two checks
        // below show.
        vm.markViewed("Ann");
        awaitTasks();
        MediaRecord stored = observe(vm.observeMedia("Ann")).get(0);
        assertTrue(stored.isSaved());
        assertTrue(stored.isPinned());

        // Deleting by name removes Ann's records but leaves the one with a null source.
        vm.deleteMediaByName("Ann");
        awaitTasks();
        assertTrue(observe(vm.observeMedia("Ann")).isEmpty());
        assertEquals(1, observe(vm.observeUnknownMedia(null)).size());
    }

    @Test
    public void aSavedStatusIsInsertedUpdatedAndDeleted() throws Exception {
        StatusViewModel vm = new StatusViewModel(app);
        SavedMedia status = new SavedMedia();
        status.setLabel("s1");
        status.setPath("/Statuses/s1.jpg");
        vm.insertStatus(status);
        awaitTasks();
        // The status label becomes statusId, and a new status starts with isLocked 0.
        assertEquals(Collections.singletonList("0"), column("SELECT isLocked FROM statuses WHERE statusId = ?", "s1"));

        // The selected flag is what isLocked stores, 1 once it is set and updated.
        status.setSelected(true);
        vm.updateStatus(status);
        awaitTasks();
        assertEquals(Collections.singletonList("1"), column("SELECT isLocked FROM statuses WHERE statusId = ?", "s1"));

        // After the delete the statuses table has no rows left.
        vm.deleteStatus(status);
        awaitTasks();
        assertTrue(column("SELECT isLocked FROM statuses").isEmpty());
    }
}
