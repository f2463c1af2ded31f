/*
 * Opens the package's private _preferences file, the same file PageCounter uses, and writes
 * booleans to it.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences, with a boolean writer.
 */
public final class SharedPrefsHelper {
    public final SharedPreferences sharedPreferences;

    public SharedPrefsHelper(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply changes the value in memory immediately and writes to disk asynchronously, so a
        // write failure is never reported here.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
