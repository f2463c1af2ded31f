/*
 * Copies a photo file to a new place and returns the copy's path as a String.
 * PhotoSaver.saveToFile runs it through Observable.fromCallable on RxJava's io scheduler. The
 * mode, fixed at construction, picks the destination. Mode 1 copies into the activity's internal
 * files directory as custom_wallpaper. Mode 2 writes a timestamped JPEG under Pictures on external
 * storage. Mode 0, and any other value, copies into the files directory as photo_temp.jpg.
 */
package app.wallpaper;

import android.os.Environment;
import android.text.format.DateFormat;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

import util.PhotoFiles;

public final class PhotoPathResolver implements Callable {
    public final PhotoViewActivity activity;
    public final File file;
    /**
     * Read once per call. The two-argument constructor sets 2, the three-argument one takes any
     * int, and values other than 1 and 2 behave like 0.
     */
    public final int mode;

    /**
     * PhotoSaver mode 3 builds the resolver this way, so its copies take case 2.
     */
    public PhotoPathResolver(PhotoViewActivity activity, File file) {
        this.mode = 2;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object call() throws IOException {
        PhotoViewActivity activity = this.activity;
        File resource = this.file;
        switch (this.mode) {
            case 0: {
                com.google.android.material.datepicker.c_2.f(resource, "$resource");
                com.google.android.material.datepicker.c_2.f(activity, "this$0");
                File filesDir = activity.getFilesDir();
                com.google.android.material.datepicker.c_2.e(filesDir, "getFilesDir(...)");
                // The fixed name means each mode 0 call targets the same file name in the files
                // directory.
                return String.valueOf(PhotoFiles.copy(resource, filesDir, "photo_temp.jpg"));
            }
            case 1: {
                com.google.android.material.datepicker.c_2.f(resource, "$resource");
                com.google.android.material.datepicker.c_2.f(activity, "this$0");
                File filesDir = activity.getFilesDir();
                com.google.android.material.datepicker.c_2.e(filesDir, "getFilesDir(...)");
                return String.valueOf(PhotoFiles.copy(resource, filesDir, "custom_wallpaper"));
            }
            case 2: {
                com.google.android.material.datepicker.c_2.f(activity, "this$0");
                com.google.android.material.datepicker.c_2.f(resource, "$resource");
                // The folder is the external storage root joined with Pictures and the app name.
                // If mkdirs cannot create it, opening the output stream below fails and the catch
                // wraps that failure.
                String rootPath = Environment.getExternalStorageDirectory().getPath();
                File file = new File(rootPath + "/Pictures/" + activity.getString(R.string.app_name));
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name is the app name followed directly by a 19-character timestamp and then
                // .jpg. The timestamp is a four-digit year and five two-digit fields joined by
                // five underscores: 4 + 10 + 5 = 19. Two calls in the same second produce the same
                // name, and FileOutputStream truncates the earlier file.
                File outputFile = new File(file, activity.getString(R.string.app_name) + ((Object) DateFormat.format("yyyy_MM_dd_HH_mm_ss", new Date())) + ".jpg");
                FileInputStream fileInputStream = new FileInputStream(resource);
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    // Copies in 1024-byte chunks, writing only the i bytes each read filled. At
                    // end of file read returns -1, which fails i > 0 and ends the loop, so an
                    // empty source yields an empty copy.
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int i = fileInputStream.read(bArr);
                        if (i > 0) {
                            fileOutputStream.write(bArr, 0, i);
                        } else {
                            fileOutputStream.close();
                            fileInputStream.close();
                            outputFile.getAbsolutePath();
                            String path = outputFile.getPath();
                            com.google.android.material.datepicker.c_2.e(path, "getPath(...)");
                            return path;
                        }
                    }
                } catch (Throwable th) {
                    // Any failure while copying closes both streams and is rethrown wrapped in
                    // IllegalArgumentException.
                    fileInputStream.close();
                    throw new IllegalArgumentException(th);
                }
            }
            // Same copy as case 0. PhotoSaver's default mode creates the resolver with 3, which
            // lands here.
            default: {
                com.google.android.material.datepicker.c_2.f(resource, "$resource");
                com.google.android.material.datepicker.c_2.f(activity, "this$0");
                File filesDir = activity.getFilesDir();
                com.google.android.material.datepicker.c_2.e(filesDir, "getFilesDir(...)");
                return String.valueOf(PhotoFiles.copy(resource, filesDir, "photo_temp.jpg"));
            }
        }
    }

    public PhotoPathResolver(File file, PhotoViewActivity activity, int i) {
        this.mode = i;
        this.file = file;
        this.activity = activity;
    }
}
