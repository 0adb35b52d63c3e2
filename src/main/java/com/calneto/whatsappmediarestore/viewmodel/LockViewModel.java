package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.repository.SettingsRepository;

/**
 * Lock state is keyed by file path and served from the shared SettingsRepository instance.
 */
public class LockViewModel extends AndroidViewModel {

    SettingsRepository repository ;

    public LockViewModel(@NonNull Application application) {
        super(application);

        repository = SettingsRepository.getInstance();
    }

    /**
     * Forwards the path to the repository's delete.
     */
    public void toggleLock(String filePath) {
       repository.delete(filePath);
    }

    public LiveData<Integer> getLockState(String file) {
        return repository.observeCount(file);
    }


}
