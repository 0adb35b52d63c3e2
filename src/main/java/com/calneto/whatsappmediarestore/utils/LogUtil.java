/*
 * Static logging entry points that take a tag and a message; every body is empty, so each call
 * does nothing.
 */
package com.calneto.whatsappmediarestore.utils;

public class LogUtil {

    public static void logInfo(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }
}
