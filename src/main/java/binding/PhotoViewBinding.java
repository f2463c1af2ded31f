/*
 * Holds the views of the photo screen. The static inflate passes the inflater to
 * PhotoViewBindingInflater, which builds the binding, and callers reach each button and the pager
 * through the public final fields. Because every field is set once in the constructor, a binding
 * always refers to the views of a single inflated layout.
 */
package binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.wallpaper.PhotoViewBindingInflater;
import bindings.ScreenBinding;

/** The views of activity_photo_view that the photo screen uses. */
public final class PhotoViewBinding implements ScreenBinding {
    /**
     * The layout's outermost view, returned by getRoot to satisfy ScreenBinding.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnFavorite;
    public final LinearLayoutCompat btnFullscreen;
    public final LinearLayoutCompat btnParallax;
    public final LinearLayoutCompat btnSavePhoto;
    public final LinearLayoutCompat btnSetWallpaper;
    public final LinearLayoutCompat btnShare;
    public final ConstraintLayout photoViewContainer;
    public final ViewPager2 viewPager;

    /**
     * Only stores the views it is given and looks nothing up itself, so a null passed in stays
     * null in its field.
     */
    public PhotoViewBinding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatImageView btnFavorite,
                            LinearLayoutCompat btnFullscreen, LinearLayoutCompat btnParallax,
                            LinearLayoutCompat btnSavePhoto, LinearLayoutCompat btnSetWallpaper,
                            LinearLayoutCompat btnShare, ConstraintLayout photoViewContainer, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFavorite = btnFavorite;
        this.btnFullscreen = btnFullscreen;
        this.btnParallax = btnParallax;
        this.btnSavePhoto = btnSavePhoto;
        this.btnSetWallpaper = btnSetWallpaper;
        this.btnShare = btnShare;
        this.photoViewContainer = photoViewContainer;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PhotoViewBinding inflate(LayoutInflater inflater) {
        // The cast relies on PhotoViewBindingInflater.INSTANCE returning a PhotoViewBinding; any
        // other result throws ClassCastException here.
        return (PhotoViewBinding) PhotoViewBindingInflater.INSTANCE.invoke(inflater);
    }
}
