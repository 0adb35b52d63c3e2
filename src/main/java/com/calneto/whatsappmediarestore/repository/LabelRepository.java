/*
 * Keeps one shared instance, created on the first getInstance call, wrapping StatusDao for
 * SavedMedia rows. insert, delete and update each start a fresh AsyncTask and return at once; the
 * dao call runs on its worker thread, and the caller gets no signal when it finishes. With
 * AsyncTask's default serial executor, the tasks run in the order they were started.
 */
package com.calneto.whatsappmediarestore.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.SavedMedia;
import com.calneto.whatsappmediarestore.database.dao.StatusDao;

public class LabelRepository {
    private StatusDao dao;
    private static LabelRepository instance;

    /**
     * The context argument is unused; the dao comes from AppDatabase's shared instance.
     */
    public LabelRepository(Context context) {
        dao = AppDatabase.getInstance().statusDao();
    }

    public static LabelRepository getInstance() {
        if (instance == null) {
            instance = new LabelRepository(App.Companion.getAppContext());
        }
        return instance;
    }

    public void insert(final SavedMedia media) {
        // media is final so the anonymous task can capture it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.insert(media);
                return null;
            }
        }.execute();
    }

    public void delete(final SavedMedia media) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.delete(media);
                return null;
            }
        }.execute();
    }

    public void update(final SavedMedia media) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                dao.update(media);
                return null;
            }
        }.execute();
    }
}
