package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.model.ChatSummary;
import com.calneto.whatsappmediarestore.repository.MessageRepository;

import java.util.List;

/**
 * Each new instance first queues deleteByName with an empty name on a worker thread, which drops
 * the messages without a chat title, before any summaries are observed.
 */
public class ChatListViewModel extends AndroidViewModel {
    private MessageRepository repository;
    public ChatListViewModel(@NonNull Application application) {
        super(application);

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance().notificationDao().deleteByName("");
                return null;
            }
        }.execute();
        repository = MessageRepository.getInstance();
    }

    public LiveData<List<ChatSummary>> observeChats(String group) {
        return repository.observeChats(group);
    }

    public LiveData<List<ChatSummary>> observeGroupChats(String group) {
        return repository.observeGroupChats(group);
    }

}
