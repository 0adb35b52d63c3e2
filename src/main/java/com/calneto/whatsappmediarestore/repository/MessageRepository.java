/*
 * Keeps one shared instance, created on the first getInstance call, over RecordDao, the dao
 * AppDatabase returns from notificationDao(). Lookups (getMessages, search) run on the caller's
 * thread and return lists; observe methods return LiveData from the dao; deleteChat and markAsRead
 * hand two strings to static AsyncTask subclasses that run the dao call on a worker thread.
 */
package com.calneto.whatsappmediarestore.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.TransferTask;
import com.calneto.whatsappmediarestore.database.dao.RecordDao;
import com.calneto.whatsappmediarestore.model.ChatSummary;
import com.calneto.whatsappmediarestore.model.SelectableItem;

import java.util.List;

public class MessageRepository {
    private RecordDao dao;
    private static MessageRepository instance;

    /**
     * Takes no context; the dao comes from AppDatabase's shared instance.
     */
    public MessageRepository() {
        dao = AppDatabase.getInstance().notificationDao();
    }

    public static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    public List<TransferTask> getMessages(String packageName) {
        return dao.listByUsername(packageName);
    }

    /**
     * All five arguments go to dao.queryFiltered in the same order, synchronously on the calling
     * thread.
     */
    public List<TransferTask> search(String packageName1, String packageName2, String packageName3, int i, String timeCode) {
        return dao.queryFiltered(packageName1,packageName2,packageName3, i, timeCode);
    }

    /**
     * Both strings go into one varargs array: packageName becomes strings[0] and title becomes
     * strings[1] in DeleteTask.
     */
    public void deleteChat(String packageName, String title) {
        new DeleteTask(dao).execute(packageName, title);
    }

    public LiveData<List<ChatSummary>> observeChats(String packageName) {
        return this.dao.liveByUsername(packageName);
    }

    /**
     * Both strings are forwarded in order to dao.liveInfoByPair.
     */
    public LiveData<List<SelectableItem>> observeItems(String packageName, String packageName2) {
        return dao.liveInfoByPair(packageName,packageName2);
    }

    public LiveData<List<ChatSummary>> observeGroupChats(String packageName) {
        return this.dao.liveListByUsername(packageName);
    }



    /**
     * Both strings are forwarded in order to dao.liveCountByPair.
     */
    public LiveData<Integer> observeCount(String packageName, String packageName2) {
        return dao.liveCountByPair(packageName,packageName2);
    }

    /**
     * Returns at once. packageName and title become strings[0] and strings[1] in
     * MarkReadTask, which runs on a worker thread and marks that chat's messages read.
     */
    public void markAsRead(String packageName, String title) {
        new MarkReadTask(this.dao).execute(packageName, title);
    }

    /**
     * Static nested, so the task holds only the dao and no reference to the repository; deleteChat
     * passes it exactly two strings.
     */
    private static class DeleteTask extends AsyncTask<String, String, Void> {
        private RecordDao dao;

        private DeleteTask(RecordDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Fewer than two strings would throw ArrayIndexOutOfBoundsException here.
            dao.deleteByPair(strings[0],strings[1]);
            return null;
        }
    }

    private static class MarkReadTask extends AsyncTask<String, String, Void> {
        private RecordDao dao;

        private MarkReadTask(RecordDao notificationDao) {
            this.dao = notificationDao;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Same two-string layout as DeleteTask, in markAsRead's argument order.
            dao.markAsRead(strings[0],strings[1]);
            return null;
        }
    }
}
