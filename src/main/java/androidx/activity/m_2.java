package androidx.activity;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import app.wallpaper.MessageAction;

/**
 * The step after the gallery save (kind 15): closes the progress and shows the saved message
 * through the ad gate, as PhotoShareTask mode 0 does after its save.
 */
public final class m_2 implements Runnable {
    public final PhotoViewActivity activity;

    public m_2(PhotoViewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgress();
        String message = "Photo saved in " + activity.getString(R.string.app_name) + " Folder";
        activity.showAd(new MessageAction(activity, message, 1), true);
    }
}
