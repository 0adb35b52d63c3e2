/*
 * Static values shared across the app: a purchase product id, a store-page link prefix to append a
 * package name to, and a hidden external-storage folder path computed once at class load.
 */
package com.calneto.whatsappmediarestore.utils;

import android.os.Environment;

public class AppConstants {
    public static String removeAdsProductId = "remove_ads";
    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static final String deletedImagesDirectory =
            Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/.whatsAppDeletedImages";
}
