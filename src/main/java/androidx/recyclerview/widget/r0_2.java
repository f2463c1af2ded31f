package androidx.recyclerview.widget;

import android.view.View;

import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import ads.AdCompletion;

/** The fullscreen button's action (kind 0): hides the tool bar, or shows it again. */
public final class r0_2 implements AdCompletion {
    public final PhotoViewActivity activity;

    public r0_2(PhotoViewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        View tools = activity.findViewById(R.id.layoutTools);
        tools.setVisibility(tools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
