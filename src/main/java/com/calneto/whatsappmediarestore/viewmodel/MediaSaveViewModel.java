/*
 * Reads and searches of TransferTask data go straight to the shared MessageRepository on the
 * caller's thread. Writes go to the database DAO off that thread. Deletes share one single-thread
 * executor, so the delete queued at construction and later deleteItem calls run in the order they
 * were queued. insertItems uses its own AsyncTask instead.
 */
package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.TransferTask;
import com.calneto.whatsappmediarestore.repository.MessageRepository;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * deleteAll is queued at construction, so every new instance drops the messages without text.
 */
public class MediaSaveViewModel extends AndroidViewModel {
    private MessageRepository repository;
    private ExecutorService executor;

    public MediaSaveViewModel(@NonNull Application application) {
        super(application);
        repository = MessageRepository.getInstance();

        executor = Executors.newSingleThreadExecutor();

        // The delete runs on that worker thread, not on the thread that builds the view model.
        executor.execute(() -> AppDatabase.getInstance().notificationDao().deleteAll());
    }

    public LiveData<Integer> observeCount(String pack, String name){
        return repository.observeCount(pack, name);
    }

    public List<TransferTask> getItems(String key){
        return repository.getMessages(key);
    }

    public List<TransferTask> queryItems(String key, String type, String sort, int unread, String stuff){
        return repository.search(key, type, sort, unread, stuff);
    }

    /**
     * This runs outside the delete executor, so it is not ordered against pending deletes. An
     * insert may run before or after a delete that was queued earlier.
     */
    public void insertItems(final List<TransferTask> messages){

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance().notificationDao().insertAll(messages);
                return null;
            }
        }.execute();

    }

    public void deleteItem(final TransferTask message){
        executor.execute(() -> AppDatabase.getInstance().notificationDao().delete(message));
    }

    @Override
    protected void onCleared() {
        // Deletes already queued still run, but the executor rejects any deleteItem call made
        // after this.
        executor.shutdown();
    }

}
