package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.model.ChatSummary;
import com.calneto.whatsappmediarestore.repository.MessageRepository;

import java.util.List;

/**
 * Each new instance first calls deleteByName with an empty name, synchronously on the constructing
 * thread, before any summaries are observed.
 */
public class ChatListViewModel extends AndroidViewModel {
    private MessageRepository repository;
    public ChatListViewModel(@NonNull Application application) {
        super(application);

        AppDatabase.getInstance().selectedAppsDao().deleteByName("");
        repository = MessageRepository.getInstance();
    }

    public LiveData<List<ChatSummary>> observeChats(String group) {
        return repository.observeSummaries(group);
    }

    public LiveData<List<ChatSummary>> observeMessages(String group) {
        return repository.observeSummariesFor(group);
    }

}
