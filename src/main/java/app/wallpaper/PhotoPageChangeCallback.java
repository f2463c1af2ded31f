package app.wallpaper;

import androidx.viewpager2.widget.ViewPager2;

import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

/** The viewer's page callback: the shown photo becomes the selected one and its favourite state is read. */
public final class PhotoPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PhotoViewActivity activity;

    public PhotoPageChangeCallback(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Photo photo = activity.pendingRequests.get(position);
        activity.getViewModel().setPhoto(photo);
        activity.observeFavorite(photo.getPhotoId());
    }
}
