/*
 * Finishes a photo action on the activity for the file at path, chosen by mode. Mode 0 announces a
 * saved photo, and any other value opens the system share chooser for it. Both first dismiss the
 * activity's progress.
 */
package app.wallpaper;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class PhotoShareTask implements Runnable {
    public final PhotoViewActivity activity;
    public final String path;
    public final int mode;

    public PhotoShareTask(PhotoViewActivity photoViewActivity, String str, int i) {
        this.mode = i;
        this.activity = photoViewActivity;
        this.path = str;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String path = this.path;
        PhotoViewActivity activity = this.activity;
        switch (mode) {
            case 0: {
                com.google.android.material.datepicker.c_2.f(activity, "this$0");
                activity.dismissProgress();
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.parse("file://" + path)));
                String message = "Photo saved in " + activity.getString(R.string.app_name) + " Folder";
                activity.showAd(new MessageAction(activity, message, 1), true);
                return;
            }
            default: {
                com.google.android.material.datepicker.c_2.f(activity, "this$0");
                activity.dismissProgress();
                // The authority is the package name plus .fileprovider. getUriForFile throws
                // IllegalArgumentException when no FileProvider with that authority covers the
                // file.
                String authority = activity.getPackageName() + ".fileprovider";
                File file = new File(path);
                Uri uri = FileProvider.getUriForFile(activity, authority, file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The read grant lets the receiving app open the content URI. The chooser title
                // comes from the share_photo string.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_photo)));
                return;
            }
        }
    }
}
