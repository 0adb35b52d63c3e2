package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.model.SelectableItem;
import com.calneto.whatsappmediarestore.repository.MessageRepository;

import java.util.List;

/**
 * Chats are addressed by the pair of package and title in every call (observeChats takes the title
 * first). A chat is deleted, observed and marked read only under that same pair.
 */
public class ChatViewModel extends AndroidViewModel {
    MessageRepository repository;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        repository = MessageRepository.getInstance();
    }

    public void deleteChat(String packageName, String title){
        repository.deleteChat(packageName, title);
    }

    public LiveData<List<SelectableItem>> observeChats(String name,String sourcePath) {
        return repository.observeItems(name,sourcePath);
    }

    public void markChatRead(String packageName, String title){
        repository.markAsRead(packageName, title);
    }


}
