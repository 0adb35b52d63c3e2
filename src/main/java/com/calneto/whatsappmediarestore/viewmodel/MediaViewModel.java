/*
 * Forwards every call to the shared MediaRecord repository fetched at construction and keeps no
 * state of its own. Images, audios and videos each have an int count returned by the call and a
 * LiveData that follows it, and each of these also has an Unknown variant. Media lists come only
 * as LiveData. Writes return nothing, so observers see their effect through their own LiveData.
 */
package com.calneto.whatsappmediarestore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.repository.MediaRepository;

import java.util.List;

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

    /**
     * Deletes by a name string in one call, while deleteMedia takes a whole record.
     */
    public void deleteMediaByName(String name) {
        repository.deleteByName(name);
    }

    /**
     * Gives a single value when called. Use observeImages to follow later changes.
     */
    public int countImages(String username) {
        return repository.countImages(username);
    }

    public void updateMedia(MediaRecord mediaRecord) {
        repository.update(mediaRecord);
    }

    /**
     * Returns a plain list rather than LiveData, so the caller gets one snapshot.
     */
    public List<MediaRecord> getChats() {
        return repository.getChats();
    }

    public int countUnknownAudios(String username) {
        return repository.countUnknownAudios(username);
    }

    /**
     * Unlike the per-username methods, this takes no argument and follows one record.
     */
    public LiveData<MediaRecord> observeLatestMedia() {
        return repository.observeLatest();
    }

    public LiveData<Integer> observeUnknownAudios(String username) {
        return repository.observeUnknownAudios(username);
    }

    public LiveData<Integer> observeAudios(String username) {
        return repository.observeAudios(username);
    }

    /**
     * Forwards the username to the repository's markViewed. Nothing is cached here, so observers see the
     * result through their own LiveData.
     */
    public void markViewed(String username) {
        repository.markViewed(username);
    }

    public int countAudios(String username) {
        return repository.countAudios(username);
    }

    public int countUnknownImages(String username) {
        return repository.countUnknownImages(username);
    }

    public LiveData<Integer> observeUnknownImages(String username) {
        return repository.observeUnknownImages(username);
    }

    public LiveData<Integer> observeImages(String username) {
        return repository.observeImages(username);
    }

    public LiveData<List<MediaRecord>> observeMedia(String username) {
        return repository.observeMedia(username);
    }

    public LiveData<List<MediaRecord>> observeUnknownMedia(String username) {
        return repository.observeUnknownMedia(username);
   }

    public int countVideos(String username) {
        return repository.countVideos(username);
    }

    public int countUnknownVideos(String username) {
        return repository.countUnknownVideos(username);
    }

    public LiveData<Integer> observeUnknownVideos(String username) {
        return repository.observeUnknownVideos(username);
    }

    public LiveData<Integer> observeVideos(String username) {
        return repository.observeVideos(username);
    }
}
