package work;

import android.net.Uri;

import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import java.io.File;
import java.util.concurrent.Callable;

import util.PhotoFiles;

/**
 * Kind 1 stores the cropped image as the live wallpaper's picture (custom_wallpaper in the files
 * dir) and returns its path.
 */
public final class BackgroundTask implements Callable<String> {
    public final Uri croppedOutput;
    public final PhotoViewActivity activity;

    public BackgroundTask(int kind, Uri croppedOutput, PhotoViewActivity activity) {
        this.croppedOutput = croppedOutput;
        this.activity = activity;
    }

    @Override
    public String call() throws Exception {
        return String.valueOf(PhotoFiles.copy(new File(croppedOutput.getPath()), activity.getFilesDir(), "custom_wallpaper"));
    }
}
