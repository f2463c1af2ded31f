/*
 * Handles a tap on one of the three target buttons in the set-wallpaper dialog. It sets the
 * cropped image URI as the wallpaper for the home screen (action 0), the lock screen (1) or both
 * (any other value), then dismisses the dialog. The activity, URI and dialog are fixed at
 * construction, and PhotoViewCallback creates one instance per button.
 */
package app.wallpaper;

import android.net.Uri;
import android.view.View;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import dialog.AppDialog;
import model.WallpaperTarget;

public final class WallpaperTargetClickListener implements View.OnClickListener {

    public final int action;
    public final PhotoViewActivity activity;
    public final Uri output;
    public final AppDialog dialog;

    public WallpaperTargetClickListener(PhotoViewActivity activity, Uri output, AppDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.output = output;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int initialState = PhotoViewActivity.INITIAL_STATE;
        Uri output = this.output;
        AppDialog dialog = this.dialog;
        PhotoViewActivity photoViewActivity = this.activity;
        switch (this.action) {
            case 0:
                c_2.f(photoViewActivity, "this$0");
                c_2.f(dialog, "$dialog");
                // The wallpaper is set before dismissing, so the dialog stays open during the
                // call.
                photoViewActivity.setAsWallpaper(WallpaperTarget.HOME, output);
                dialog.dismiss();
                break;
            case 1:
                c_2.f(photoViewActivity, "this$0");
                c_2.f(dialog, "$dialog");
                photoViewActivity.setAsWallpaper(WallpaperTarget.LOCK, output);
                dialog.dismiss();
                break;
            // Any action other than 0 or 1 lands here, including the 2 used for the both-screens
            // button.
            default:
                c_2.f(photoViewActivity, "this$0");
                c_2.f(dialog, "$dialog");
                photoViewActivity.setAsWallpaper(WallpaperTarget.BOTH, output);
                dialog.dismiss();
                break;
        }
    }
}
