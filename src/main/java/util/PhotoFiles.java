package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File and bitmap helpers of the photo screen. */
public final class PhotoFiles {
    /** Copies src to dir/name, replacing any earlier file of that name, and returns the copy. */
    public static File copy(File src, File dir, String name) throws IOException {
        File target = new File(dir, name);
        byte[] bytes;
        try (InputStream in = new FileInputStream(src)) {
            bytes = in.readAllBytes();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
        }
        return target;
    }

    /** The bitmap scaled, keeping its shape, to the height of the screen. */
    public static Bitmap scaleToScreenHeight(Context context, Bitmap bitmap) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        if (height <= 0 || bitmap.getHeight() == height) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * (float) height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
