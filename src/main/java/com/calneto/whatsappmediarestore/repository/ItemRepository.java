/*
 * Keeps one shared instance, created on the first getInstance call, that hands AppTarget rows to
 * SelectedAppDao from AppDatabase's shared instance. insert returns at once and the write happens
 * later on an AsyncTask worker thread.
 */
package com.calneto.whatsappmediarestore.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.AppTarget;
import com.calneto.whatsappmediarestore.database.dao.SelectedAppDao;

public class ItemRepository {
    private SelectedAppDao dao;
    private static ItemRepository instance;

    /**
     * The context argument is not used; the dao comes from AppDatabase.getInstance().
     */
    public ItemRepository(Context context) {
        dao = AppDatabase.getInstance().selectedAppsDao();
    }

    public static ItemRepository getInstance() {
        if (instance == null) {
            instance = new ItemRepository(App.Companion.getAppContext());
        }
        return instance;
    }

    public void insert(AppTarget appTarget) {
        new InsertTask(this.dao).execute(appTarget);
    }

    private static class InsertTask extends AsyncTask<AppTarget, Void, Void> {
        private SelectedAppDao dao;

        private InsertTask(SelectedAppDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(AppTarget... appTargets) {
            // Only the first target is inserted; insert always passes exactly one.
            dao.insert(appTargets[0]);
            return null;
        }
    }
}
