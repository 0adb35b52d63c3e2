/*
 * Keeps one shared instance, created on the first getInstance call, over ItemDao for MediaRecord
 * rows. Writes (insert, delete, update, deleteByName, markViewed) start an AsyncTask and return at
 * once; count and list methods query on the caller's thread and return a value, while observe
 * methods return the dao's LiveData for observers. Several methods take a packageName they do not
 * pass on.
 */
package com.calneto.whatsappmediarestore.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.database.dao.ItemDao;

import java.util.List;

public class MediaRepository {
    private ItemDao dao;
    private static MediaRepository instance;

    public MediaRepository(Context context) {
        dao = AppDatabase.getInstance().mediaDao();
    }

    public static MediaRepository getInstance() {
        if (instance == null) {
            instance = new MediaRepository(App.Companion.getAppContext());
        }
        return instance;
    }

    /**
     * Runs dao.getAll() synchronously on the calling thread.
     */
    public List<MediaRecord> getChats() {
        return dao.getAll();
    }

    public void insert(final MediaRecord media) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.insert(media);
                return null;
            }
        }.execute();
    }

    public void delete(final MediaRecord media) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.delete(media);
                return null;
            }
        }.execute();
    }

    /**
     * Runs dao.deleteByUsername(name) on a worker thread.
     */
    public void deleteByName(String name) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.deleteByUsername(name);
                return null;
            }
        }.execute();
    }

    /**
     * Synchronous; passes path to dao.countByUsername.
     */
    public int countImages(String path) {
        return dao.countByUsername(path);
    }

    public LiveData<MediaRecord> observeLatest() {
        return dao.getLatest();
    }

    public void update(final MediaRecord media) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.update(media);
                return null;
            }
        }.execute();
    }

    /**
     * packageName is not used; the result is dao.count2() alone, whatever the argument.
     */
    public int countUnknownAudios(String packageName) {
        return dao.count2();
    }

    /**
     * packageName is not used; the LiveData is dao.liveCount().
     */
    public LiveData<Integer> observeUnknownAudios(String packageName) {
        return dao.liveCount();
    }

    public LiveData<Integer> observeAudios(String packageName) {
        return dao.liveCountByUsername(packageName);
    }

    public int countAudios(String packageName) {
        return dao.countUnreadByUsername(packageName);
    }

    /**
     * packageName is not used; the count is dao.countUnread().
     */
    public int countUnknownImages(String packageName) {
        return dao.countUnread();
    }

    /**
     * packageName is not used; the LiveData is dao.liveCountUnread().
     */
    public LiveData<Integer> observeUnknownImages(String packageName) {
        return dao.liveCountUnread();
    }

    public LiveData<Integer> observeImages(String packageName) {
        return dao.liveCountUnreadByUsername(packageName);
    }

    public LiveData<List<MediaRecord>> observeMedia(String packageName) {
        return dao.liveAllByUsername(packageName);
    }

    /**
     * packageName is not used; it observes dao.getAllLive(), with no name filter applied here.
     */
    public LiveData<List<MediaRecord>> observeUnknownMedia(String packageName) {
        return dao.getAllLive();
    }

    /**
     * Synchronous; forwards packageName to dao.countForName.
     */
    public int countVideos(String packageName) {
        return dao.countForName(packageName);
    }

    /**
     * packageName is not used; the count is dao.countGroups().
     */
    public int countUnknownVideos(String packageName) {
        return dao.countGroups();
    }

    /**
     * packageName is not used; the LiveData is dao.liveCountAll().
     */
    public LiveData<Integer> observeUnknownVideos(String packageName) {
        return dao.liveCountAll();
    }

    /**
     * The argument goes to dao.liveCountRead unchanged.
     */
    public LiveData<Integer> observeVideos(String match) {
        return dao.liveCountRead(match);
    }

    /**
     * Runs dao.removeByUsername(packageName) on a worker thread and returns before it finishes.
     */
    public void markViewed(final String packageName) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.removeByUsername(packageName);
                return null;
            }
        }.execute();
    }
}
