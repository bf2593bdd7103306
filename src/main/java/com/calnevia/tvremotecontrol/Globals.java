/*
 * Both helpers use the same default preferences file, so getPrefString returns whatever
 * setPrefString last stored under that key.
 */
package com.calnevia.tvremotecontrol;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes string preferences in the app's default SharedPreferences.
 */
public class Globals {

    public static String getPrefString(Context context, String key) {
        // A key that was never written reads as the empty string, not null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
