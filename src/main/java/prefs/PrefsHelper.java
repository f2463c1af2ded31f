/*
 * Opens the preferences file named after the package with a _preferences suffix, in private mode;
 * PageCounter and SharedPrefsHelper open the same file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences. */
public final class PrefsHelper {
    public final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
