package util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The size of the activity's display in pixels, read into the given metrics. */
public final class WindowMetrics {
    public static int getWidth(DisplayMetrics metrics, Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getHeight(DisplayMetrics metrics, Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
