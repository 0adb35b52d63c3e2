package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.model.SelectableItem;
import com.calneto.whatsappmediarestore.repository.MessageRepository;

import java.util.List;

/**
 * Chats are addressed by the pair of name and source path in every call. A chat inserted under one
 * pair is observed and updated only under that same pair.
 */
public class ChatViewModel extends AndroidViewModel {
    MessageRepository repository;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        repository = MessageRepository.getInstance();
    }

    public void insertChat(String name,String sourcePath){
        repository.insert(name,sourcePath);
    }

    public LiveData<List<SelectableItem>> observeChats(String name,String sourcePath) {
        return repository.observeItems(name,sourcePath);
    }

    public void deleteChat(String name,String sourcePath){
        repository.update(name,sourcePath);
    }


}
