package com.melberel.redroseflowerwallpaper.domain.repository;

import com.melberel.redroseflowerwallpaper.domain.Photo;

import java.util.List;

import sa.a_2;
import sa.c_2;
import sa.i_2;
import sa.o_2;

/** Photos of an album (from the pin API, cached locally) and the favourites. */
public interface PhotoRepository {
    a_2 deleteFav(Photo photo);

    /** The favourites with this photo id, as a list of Photo. */
    o_2 findFavById(String photoId);

    /** All favourites as a list of Photo, again on every change. */
    c_2 findFavPhotos();

    /** The album's photos from the pin API, cached as they arrive. */
    i_2 getPhoto(String username, String album, boolean fromNotif);

    /** The cached photos of the album (digits dropped, prefix match), again on every change. */
    c_2 getPhotoFromLocal(String album);

    o_2 getPhotoFromLocalSingle(String album);

    /** The number of cached photos whose album is exactly this one. */
    o_2 getRowCount(String album);

    a_2 insertToFav(Photo photo);

    /** Caches these photos. */
    a_2 insertToLokal(List<Photo> data);
}
