package app.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import model.WallpaperTarget;
import util.PhotoFiles;
import timber.log.Timber;

/**
 * Loads the image at uri and applies it as wallpaper. Any exception during loading or applying is
 * passed to Timber.e and then rethrown, so the caller reports the failure.
 */
public final class SetWallpaperTask implements Callable {
    public final PhotoViewActivity activity;
    public final Uri uri;
    public final WallpaperTarget wallpaperType;

    public SetWallpaperTask(PhotoViewActivity activity, Uri uri, WallpaperTarget wallpaperType) {
        this.activity = activity;
        this.uri = uri;
        this.wallpaperType = wallpaperType;
    }

    @Override
    public final Object call() throws Exception {
        int i = PhotoViewActivity.INITIAL_STATE;
        Object unit = Unit.INSTANCE;
        PhotoViewActivity activity = this.activity;
        com.google.android.material.datepicker.c_2.f(activity, "this$0");
        Uri uri = this.uri;
        com.google.android.material.datepicker.c_2.f(uri, "$uri");
        WallpaperTarget wallpaperType = this.wallpaperType;
        com.google.android.material.datepicker.c_2.f(wallpaperType, "$wallpaperType");
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            // Before API 24 the target screen cannot be chosen
            if (Build.VERSION.SDK_INT < 24) {
                wallpaperManager.setBitmap(bitmap);
            } else {
                // Branches on the enum ordinal, so reordering WallpaperTarget's constants changes
                // which branch runs. An ordinal above 2 throws NoWhenBranchMatchedException, which
                // the catch below also logs and rethrows.
                int ordinal = wallpaperType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        com.google.android.material.datepicker.c_2.c(bitmap);
                        // Ordinal 2 uses plain setBitmap and leaves unit at its initial value.
                        wallpaperManager.setBitmap(PhotoFiles.scaleToScreenHeight(activity, bitmap));
                    } else {
                        com.google.android.material.datepicker.c_2.c(bitmap);
                        unit = wallpaperManager.setBitmap(PhotoFiles.scaleToScreenHeight(activity, bitmap), null, true, WallpaperManager.FLAG_LOCK);
                    }
                } else {
                    com.google.android.material.datepicker.c_2.c(bitmap);
                    unit = wallpaperManager.setBitmap(PhotoFiles.scaleToScreenHeight(activity, bitmap), null, true, WallpaperManager.FLAG_SYSTEM);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            throw e;
        }
        // unit is replaced only for ordinals 0 and 1 on API 24+. Otherwise the initial value is
        // returned.
        return unit;
    }
}
