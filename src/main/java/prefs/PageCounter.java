/*
 * Stores the count under the key page_clicked_counted in the package's private _preferences file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The count of gated pages ("page_clicked_counted") that paces the interstitials. */
public final class PageCounter {
    public final SharedPreferences preferences;

    public PageCounter(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final void setCount(int count) {
        // apply updates the in-memory value at once and writes it to disk later, without reporting
        // whether the write succeeded.
        preferences.edit().putInt("page_clicked_counted", count).apply();
    }
}
