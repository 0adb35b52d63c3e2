package com.calneto.whatsappmediarestore.managers;

import android.util.Log;

/**
 * Plain stand-in for the analytics service: no events leave the device, each one is written to
 * Logcat instead.
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";
    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void logEvent(String event, String source) {
        Log.d(TAG, event + " (" + source + ")");
    }
}
