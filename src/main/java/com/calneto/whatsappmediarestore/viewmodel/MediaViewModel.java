package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.repository.MediaRepository;

import java.util.List;

/**
 * Every method forwards straight to the shared MediaRepository. Threading, null handling and empty
 * results are whatever the repository does.
 */
public class MediaViewModel extends AndroidViewModel {
    MediaRepository repository;

    public MediaViewModel(@NonNull Application application) {
        super(application);
        repository = MediaRepository.getInstance();
    }

    public void insertMedia(MediaRecord mediaPojo) {
        repository.insert(mediaPojo);
    }

    public void deleteMedia(MediaRecord mediaRecord) {
        repository.delete(mediaRecord);
    }

    public void deleteMediaByName(String name) {
        repository.deleteByName(name);
    }

    /**
     * Plain int and List results come back directly on the caller's thread, unlike the LiveData
     * methods, which report later changes as well.
     */
    public int countMedia(String value) {
        return repository.countByPath(value);
    }

    public void updateMedia(MediaRecord mediaRecord) {
        repository.update(mediaRecord);
    }

    public List<MediaRecord> getAllMedia() {
        return repository.getAllMedia();
    }

    public int countByType(String type) {
        return repository.countAll(type);
    }

    /**
     * Callers must observe with a lifecycle owner. Updates arrive whenever the repository's latest
     * record changes.
     */
    public LiveData<MediaRecord> observeLatestMedia() {
        return repository.observeLatest();
    }

    public LiveData<Integer> observeMediaCount(String value) {
        return repository.observeCountAll(value);
    }

    public LiveData<Integer> observeMediaCountByType(String name) {
        return repository.observeCountFor(name);
    }

    /**
     * Forwards the type to the repository's clearFor. Nothing is cached here, so observers see the
     * result through their own LiveData.
     */
    public void removeMedia(String type) {
        repository.clearFor(type);
    }

    public int countUnlocked(String type) {
        return repository.countFor(type);
    }

    public int countLocked(String type) {
        return repository.countTotal(type);
    }

    public LiveData<Integer> observeUnlocked(String type) {
        return repository.observeTotal(type);
    }

    public LiveData<Integer> observeLocked(String type) {
        return repository.observeTotalFor(type);
    }

    public LiveData<List<MediaRecord>> observeMediaList(String type) {
        return repository.observeListFor(type);
    }

    public LiveData<List<MediaRecord>> observeMediaListByType(String type) {
        return repository.observeAll(type);
   }

    public int countFavorites(String type) {
        return repository.countMatching(type);
    }

    public int countSaved(String type) {
        return repository.countNonEmpty(type);
    }

    public LiveData<Integer> observeFavorites(String type) {
        return repository.observeCountNonEmpty(type);
    }

    public LiveData<Integer> observeSaved(String type) {
        return repository.observeCountMatching(type);
    }
}
