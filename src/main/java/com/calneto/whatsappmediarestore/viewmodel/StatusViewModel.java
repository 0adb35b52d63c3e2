/*
 * Forwards insert, delete and update of SavedMedia records to the shared LabelRepository
 * singleton, fetched once at construction. It keeps no state of its own and returns nothing to the
 * caller.
 */
package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.calneto.whatsappmediarestore.database.model.SavedMedia;
import com.calneto.whatsappmediarestore.repository.LabelRepository;

public class StatusViewModel extends AndroidViewModel {
    LabelRepository repository ;
    public StatusViewModel(@NonNull Application application) {
        super(application);
        repository = LabelRepository.getInstance();
    }

    public void insertStatus(SavedMedia myStatus) {
        repository.insert(myStatus);
    }

    public void deleteStatus(SavedMedia myStatus) {
        repository.delete(myStatus);
    }

    public void updateStatus(SavedMedia savedMedia) {
        repository.update(savedMedia);
    }
}
