/*
 * Converts between a Uri and its string form in both directions, passing null through as null.
 */
package com.calneto.whatsappmediarestore.database.converter;

import android.net.Uri;

public class UriConverter {

    public static Uri parseUri(String uriString) {
        return uriString == null ? null : Uri.parse(uriString);
    }

    public static String toUriString(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
