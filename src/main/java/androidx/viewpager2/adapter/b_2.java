package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

/** The viewer's page callback (kind 2): the shown photo becomes the selected one and its favourite state is read. */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final PhotoViewActivity activity;

    public b_2(PhotoViewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Photo photo = activity.pendingRequests.get(position);
        activity.getViewModel().setPhoto(photo);
        activity.observeFavorite(photo.getPhotoId());
    }
}
