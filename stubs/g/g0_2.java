// Obfuscated alias of the R8 outlines of WallpaperManager.setBitmap(Bitmap, Rect, boolean, int)
// (API 24): a sets the home screen, z the lock screen.
package g;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

public final class g0_2 {
    public static int a(WallpaperManager manager, Bitmap bitmap) throws IOException {
        return manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static int z(WallpaperManager manager, Bitmap bitmap) throws IOException {
        return manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
