package com.calneto.whatsappmediarestore.managers;

import android.content.SharedPreferences;

import com.calneto.whatsappmediarestore.App;
import com.calneto.whatsappmediarestore.utils.PrefsUtil;

/**
 * Singleton over the app's preferences file, the one PrefsUtil opens (named by R.string.prefs).
 * Keys in use: "master_control", "remove_ads", "showDialog".
 */
public class PreferenceManager {
    private static PreferenceManager instance;

    /**
     * Opened on each use from the application context; Android keeps one instance per file.
     */
    private SharedPreferences prefs() {
        return PrefsUtil.getPrefs(App.Companion.getAppContext());
    }

    public static PreferenceManager getInstance() {
        if (instance == null) {
            instance = new PreferenceManager();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
