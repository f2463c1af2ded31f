/*
 * Toggles the photo screen's tool bar as the completion of an ad-gated action, flipping
 * layoutTools between visible and gone, so a second call restores what the first hid.
 */
package app.wallpaper;

import android.view.View;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import ads.AdCompletion;

/** The fullscreen button's action: hides the tool bar, or shows it again. */
public final class FullscreenToggleAction implements AdCompletion {
    public final PhotoViewActivity activity;

    public FullscreenToggleAction(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        View tools = activity.findViewById(R.id.layoutTools);
        // GONE takes the bar out of the layout, where INVISIBLE would keep its space.
        tools.setVisibility(tools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
