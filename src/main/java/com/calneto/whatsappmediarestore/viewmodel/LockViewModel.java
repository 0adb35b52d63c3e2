package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.repository.SettingsRepository;

/**
 * Deleted messages are keyed by chat username and served from the shared SettingsRepository.
 */
public class LockViewModel extends AndroidViewModel {

    SettingsRepository repository ;

    public LockViewModel(@NonNull Application application) {
        super(application);

        repository = SettingsRepository.getInstance();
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
