/*
 * Looks up colors and strings through the application context held by App, so callers need no
 * Context of their own.
 */
package com.calneto.whatsappmediarestore.utils;

import com.calneto.whatsappmediarestore.App;

public class ResourceUtil {

    public static int getColor(int colorResourceId) {
        return App.Companion.getAppContext().getResources().getColor(colorResourceId);
    }

    public static String getString(int stringResourceId) {
        return App.Companion.getAppContext().getResources().getString(stringResourceId);
    }
}
