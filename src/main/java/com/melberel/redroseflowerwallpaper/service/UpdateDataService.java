package com.melberel.redroseflowerwallpaper.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.domain.repository.PhotoRepository;

import java.util.ArrayList;
import java.util.List;

import ads.ActionDispatcher;
import app.inject.InjectionApplication;
import config.AdsConfig;

/**
 * Background photo update: fetches the boards of every configured album marked as new (fromNotif),
 * which getPhoto caches, and logs "Photo updated" (ActionDispatcher 20) or a failed fetch or cache
 * write (19).
 */
public final class UpdateDataService extends JobIntentService {
    public static final int JOB_ID = 1001;

    /** Queues one update run. */
    public static void schedule(Context context) {
        enqueueWork(context, UpdateDataService.class, JOB_ID, new Intent(context, UpdateDataService.class));
    }

    /** Runs on the service's worker thread; each board is fetched and cached before the next. */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        PhotoRepository repository = InjectionApplication.get(PhotoRepository.class);
        String username = AdsConfig.username;
        for (String album : AdsConfig.album) {
            // Boards are numbered as the home grid asks for them (AlbumPhotoLoader): "red rose1",
            // then the next number while a board comes back full with 48 photos.
            int board = 1;
            while (fetch(repository, username, album + board) >= 48) {
                board++;
            }
        }
    }

    /** Returns how many photos the board had; 0 when the fetch or the cache write failed. */
    private static int fetch(PhotoRepository repository, String username, String board) {
        List<Photo> fetched = new ArrayList<>();
        repository.getPhoto(username, board, true).blockingSubscribe(
                photos -> {
                    fetched.addAll((List<Photo>) photos);
                    new ActionDispatcher(20).invoke(photos);
                },
                error -> new ActionDispatcher(19).invoke(error));
        return fetched.size();
    }
}
