package com.melberel.redroseflowerwallpaper.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;

import java.util.List;

import ads.ActionDispatcher;
import app.inject.InjectionApplication;
import config.AdsConfig;

/**
 * Background photo update: fetches the photos of every configured album marked as new (fromNotif),
 * caches them, and logs "Photo updated" (ActionDispatcher 20), a failed fetch (19) or a failed
 * cache write (default branch).
 */
public final class UpdateDataService extends JobIntentService {
    public static final int JOB_ID = 1001;

    /** Queues one update run. */
    public static void schedule(Context context) {
        enqueueWork(context, UpdateDataService.class, JOB_ID, new Intent(context, UpdateDataService.class));
    }

    /** Runs on the service's worker thread; each album is fetched and cached before the next. */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        PhotoRepository repository = InjectionApplication.get(PhotoRepository.class);
        String username = AdsConfig.username;
        for (String album : AdsConfig.album) {
            repository.getPhoto(username, album, true).blockingSubscribe(
                    photos -> cache(repository, (List<Photo>) photos),
                    error -> new ActionDispatcher(19).invoke(error));
        }
    }

    private static void cache(PhotoRepository repository, List<Photo> photos) {
        repository.insertToLokal(photos).blockingSubscribe(
                () -> new ActionDispatcher(20).invoke(photos),
                error -> new ActionDispatcher(21).invoke(error));
    }
}
