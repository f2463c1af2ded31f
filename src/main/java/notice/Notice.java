package notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A short message at the bottom of the screen: Material's Snackbar. */
public final class Notice {
    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
