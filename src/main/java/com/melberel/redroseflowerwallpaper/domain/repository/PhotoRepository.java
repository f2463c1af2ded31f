package com.melberel.redroseflowerwallpaper.domain.repository;

import com.melberel.redroseflowerwallpaper.domain.Photo;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/** Photos of an album (from the pin API, cached locally) and the favourites. */
public interface PhotoRepository {
    Completable deleteFav(Photo photo);

    /** The favourites with this photo id, as a list of Photo. */
    Single findFavById(String photoId);

    /** All favourites as a list of Photo, again on every change. */
    Flowable findFavPhotos();

    /** The album's photos from the pin API, cached as they arrive. */
    Observable getPhoto(String username, String album, boolean fromNotif);

    /** The cached photos of the album (digits dropped, prefix match), again on every change. */
    Flowable getPhotoFromLocal(String album);

    Single getPhotoFromLocalSingle(String album);

    /** The number of cached photos whose album is exactly this one. */
    Single getRowCount(String album);

    Completable insertToFav(Photo photo);

    /** Caches these photos. */
    Completable insertToLokal(List<Photo> data);
}
