/*
 * Shows a fixed message as a long toast once an ad-gated action completes; SavedMessageTask builds
 * one and hands it to the activity's showAd.
 */
package app.wallpaper;

import android.widget.Toast;

import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import ads.AdCompletion;

/** Shows message once the ad gate lets the action through. */
public final class MessageAction implements AdCompletion {
    public final PhotoViewActivity activity;
    public final String message;

    public MessageAction(PhotoViewActivity activity, String message, int kind) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void complete() {
        // The toast uses the activity as its context, so it is shown in the app's name.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
