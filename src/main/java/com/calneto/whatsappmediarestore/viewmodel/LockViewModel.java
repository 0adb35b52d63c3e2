package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.repository.DeletedMessageRepository;

/**
 * Deleted messages are keyed by chat username and served from the shared DeletedMessageRepository.
 */
public class LockViewModel extends AndroidViewModel {

    DeletedMessageRepository repository ;

    public LockViewModel(@NonNull Application application) {
        super(application);

        repository = DeletedMessageRepository.getInstance();
    }

    /**
     * Forwards the username to the repository's markAsRead.
     */
    public void markAsRead(String username) {
       repository.markAsRead(username);
    }

    public LiveData<Integer> observeUnreadCount(String username) {
        return repository.observeCount(username);
    }


}
