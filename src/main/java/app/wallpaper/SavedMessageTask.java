package app.wallpaper;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

/**
 * The step after the gallery save: closes the progress and shows the saved message
 * through the ad gate, as PhotoShareTask mode 0 does after its save.
 */
public final class SavedMessageTask implements Runnable {
    public final PhotoViewActivity activity;

    public SavedMessageTask(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgress();
        String message = "Photo saved in " + activity.getString(R.string.app_name) + " Folder";
        activity.showAd(new MessageAction(activity, message, 1), true);
    }
}
