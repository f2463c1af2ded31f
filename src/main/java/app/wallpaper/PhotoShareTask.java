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

/**
 * Mode 0 announces a saved file and shows a message. Any other mode shares the file at path
 * through a content URI.
 */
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
                activity.hideProgress();
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.parse("file://" + path)));
                String message = j7.q_2.g("Photo saved in ", activity.getString(R.string.app_name), " Folder");
                activity.runAction(new MessageAction(activity, message, 1), true);
                return;
            }
            default: {
                com.google.android.material.datepicker.c_2.f(activity, "this$0");
                activity.hideProgress();
                // The authority must match the one the FileProvider is registered under, or no
                // configured roots will match.
                String authority = a3.c_2.o(activity.getPackageName(), ".fileprovider");
                File file = new File(path);
                e0.g_2 strategy = FileProvider.c(activity, 0, authority);
                String canonicalPath;
                try {
                    canonicalPath = file.getCanonicalPath();
                } catch (IOException e) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                }
                // Pick the most specific configured root that contains the file
                Map.Entry root = null;
                for (Map.Entry candidate : (Set<Map.Entry>) strategy.b.entrySet()) {
                    String candidatePath = ((File) candidate.getValue()).getPath();
                    // The canonical path is compared, so symbolic links are resolved before
                    // matching. The longest matching root wins: for /data/files/shared/a.jpg, root
                    // /data/files/shared beats /data/files.
                    if (e0.g_2.a(canonicalPath, candidatePath)
                            && (root == null || candidatePath.length() > ((File) root.getValue()).getPath().length())) {
                        root = candidate;
                    }
                }
                if (root == null) {
                    throw new IllegalArgumentException(j7.q_2.f("Failed to find configured root that contains ",
                            canonicalPath));
                }
                String rootPath = ((File) root.getValue()).getPath();
                // Strips the root prefix plus its separator. Root "/data/files" and file
                // "/data/files/img/a.jpg" give "img/a.jpg".
                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                        : canonicalPath.substring(rootPath.length() + 1);
                String encodedPath = Uri.encode((String) root.getKey()) + "/" + Uri.encode(relativePath, "/");
                Uri uri = new Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_photo)));
                return;
            }
        }
    }
}
