/*
 * Reads and writes boolean flags in one private SharedPreferences file, whose name comes from a
 * string resource. The first-run flag reads as true until setFirstRun stores a value, and other
 * keys read through getFlag default to false.
 */
package com.calneto.whatsappmediarestore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.thetamobile.recover.media.status.downloader.R;

public class PrefsUtil {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string
                .prefs), Context.MODE_PRIVATE);
    }

    public static void setFirstRun(Context context, boolean isFirstRun) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        getPrefs(context).edit().putBoolean("first_run", isFirstRun).apply();
    }

    public static boolean getFlag(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean isFirstRun(Context context) {
        return getPrefs(context).getBoolean("first_run", true);
    }
}
