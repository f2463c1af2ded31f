/*
 * Supplies the photo viewer's ViewPager2 with one page per entry in activity.pendingRequests,
 * building each page as a plain image view in code and having the image loader fill it from that
 * photo's path. The list is read on every call, never copied, so a change to it must be followed
 * by a notify call. PhotoPageChangeCallback reads the same list by position, so both agree on
 * which photo a page shows.
 */
package app.wallpaper;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import imageloader.ImageLoader;

/** One full-screen page per photo in the activity's pendingRequests. */
public final class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoPagerAdapter.PageHolder> {
    public final PhotoViewActivity activity;
    public final ImageLoader imageLoader;

    public PhotoPagerAdapter(PhotoViewActivity activity, ImageLoader imageLoader) {
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new AppCompatImageView(parent.getContext());
        // ViewPager2 throws if a page does not fill the pager, so both sides must be MATCH_PARENT.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page, cropping whatever overflows instead of leaving bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // itemView is the ImageView built in onCreateViewHolder, so the cast holds; a recycled
        // page just gets the new position's path loaded.
        imageLoader.loadImage((ImageView) holder.itemView, activity.pendingRequests.get(position).getPath());
    }

    @Override
    public int getItemCount() {
        return activity.pendingRequests.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(ImageView image) {
            super(image);
        }
    }
}
