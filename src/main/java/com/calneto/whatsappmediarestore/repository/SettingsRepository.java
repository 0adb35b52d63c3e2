/*
 * Keeps one shared instance, created on the first getInstance call, over DeletedMessageBaseDao.
 * observeCount returns the dao's LiveData count for a username; markAsRead returns at once and
 * runs the dao call on an AsyncTask worker thread.
 */
package com.calneto.whatsappmediarestore.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.dao.DeletedMessageBaseDao;

public class SettingsRepository {
    private DeletedMessageBaseDao dao;
    private static SettingsRepository instance;

    /**
     * The context argument is unused; the dao comes from AppDatabase's shared instance.
     */
    public SettingsRepository(Context context) {
        dao = AppDatabase.getInstance().deletedMessageDao();
    }

    public static SettingsRepository getInstance() {
        if (instance == null) {
            instance = new SettingsRepository(App.Companion.getAppContext());
        }
        return instance;
    }

    public LiveData<Integer> observeCount(String username) {
        return dao.countUnread(username);
    }

    /**
     * username is final so the anonymous task can capture it; no result or completion signal
     * reaches the caller.
     */
    public void markAsRead(final String username) {
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                dao.markAsRead(username);
                return null;
            }
        }.execute();

    }
}
