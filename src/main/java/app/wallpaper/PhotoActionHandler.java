/*
 * Carries on after a photo file path is ready, with the step chosen by action. Action 0 opens the
 * system live-wallpaper picker with this app's LiveWallpaperService preselected. Actions 1 and 2
 * start cropping the file; action 2 first sets the activity's isResumed flag so that
 * PhotoViewCallback.onResult applies the crop directly. Action 3 and any higher value schedule a
 * PhotoShareTask one second later. Every branch returns Unit.
 */
package app.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.parallax.LiveWallpaperService;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import functions.Function1;
import lang.Unit;

public final class PhotoActionHandler implements Function1 {

    public final int action;
    public final PhotoViewActivity activity;

    public PhotoActionHandler(PhotoViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Actions 1 to 4 treat the argument as a plain local file path; action 0 does not read it.
        String path = (String) obj;
        int initialState = PhotoViewActivity.INITIAL_STATE;
        PhotoViewActivity photoViewActivity = this.activity;
        switch (this.action) {
            case 0:
                c_2.f(photoViewActivity, "this$0");
                // The progress dialog is closed before leaving for the picker, and before either
                // fallback shown below.
                photoViewActivity.dismissProgress();
                try {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
                    photoViewActivity.startActivity(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(photoViewActivity, (Class<?>) LiveWallpaperService.class)).addFlags(268435456));
                    return unit;
                } catch (ActivityNotFoundException notFound) {
                    // Fallback when no activity handles the direct request: open the generic
                    // live-wallpaper chooser, and if that also fails show a long toast instead of
                    // letting the exception escape.
                    try {
                        photoViewActivity.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").addFlags(268435456));
                        return unit;
                    } catch (ActivityNotFoundException chooserNotFound) {
                        Toast.makeText(photoViewActivity, R.string.toast_failed_launch_wallpaper_chooser, 1).show();
                        return unit;
                    }
                }
            case 1:
                c_2.f(photoViewActivity, "this$0");
                Uri uri = Uri.parse("file://" + path);
                c_2.e(uri, "parse(...)");
                photoViewActivity.startCrop(uri);
                return unit;
            case 2:
                c_2.f(photoViewActivity, "this$0");
                // Set before cropping so that PhotoViewCallback.onResult takes the
                // direct-wallpaper branch instead of showing the target dialog.
                photoViewActivity.isResumed = true;
                Uri flaggedUri = Uri.parse("file://" + path);
                c_2.e(flaggedUri, "parse(...)");
                photoViewActivity.startCrop(flaggedUri);
                return unit;
            case 3:
                c_2.f(photoViewActivity, "this$0");
                // On a thread without a looper, myLooper returns null; nothing is scheduled then
                // and the share step is skipped.
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    // Runs after 1000 ms on this looper; the last argument, 0 here and 1 below,
                    // selects the PhotoShareTask mode.
                    new Handler(looper).postDelayed(new PhotoShareTask(photoViewActivity, path, 0), 1000L);
                }
                return unit;
            default:
                c_2.f(photoViewActivity, "this$0");
                Looper currentLooper = Looper.myLooper();
                if (currentLooper != null) {
                    new Handler(currentLooper).postDelayed(new PhotoShareTask(photoViewActivity, path, 1), 1000L);
                }
                return unit;
        }
    }
}
