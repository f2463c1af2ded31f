package androidx.activity;

import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

/**
 * The step after the gallery save (kind 15): closes the progress and asks for the storage
 * permission, whose grant copies the photo into Pictures/<app_name> (PhotoSaver mode 3).
 */
public final class m_2 implements Runnable {
    public final PhotoViewActivity activity;

    public m_2(PhotoViewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgress();
        activity.requestStoragePermission();
    }
}
