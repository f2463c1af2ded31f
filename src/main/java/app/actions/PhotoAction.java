package app.actions;

import android.app.Activity;
import android.content.Intent;

import ads.AdCompletion;

import app.gallery.PhotoGridFragment;

import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.presentation.main.FavoriteActivity;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

/**
 * Opens the viewer on a photo once the interstitial gate lets it through: from the grid with the
 * grid's album, from the favourites with the photo's own album.
 */
public final class PhotoAction implements AdCompletion {
    public final Photo photo;
    public final PhotoGridFragment fragment;
    public final FavoriteActivity activity;

    public PhotoAction(Photo photo, PhotoGridFragment fragment) {
        this.photo = photo;
        this.fragment = fragment;
        this.activity = null;
    }

    public PhotoAction(FavoriteActivity activity, Photo photo, int type) {
        this.photo = photo;
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void complete() {
        Activity host = fragment != null ? fragment.requireActivity() : activity;
        String album = fragment != null ? fragment.album : photo.getAlbum();
        Intent intent = new Intent(host, PhotoViewActivity.class);
        intent.putExtra("photo", photo);
        intent.putExtra("album", album);
        host.startActivity(intent);
    }
}
