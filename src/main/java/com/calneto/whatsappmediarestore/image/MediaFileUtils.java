/*
 * Static helpers for the screens' file and intent jobs. Each open goes through view, which sends
 * ACTION_VIEW, and each share goes through share, which sends ACTION_SEND through a chooser. Both
 * turn the File into a content uri with uriFor and grant the receiving app read access to it. The
 * saved-status helpers key copies by bare file name in SAVED_DIRECTORY, so lockStatus,
 * unlockStatus and isStatusLocked agree only when they are given the same name. The store and web
 * helpers open plain urls through openUrl.
 */
package com.calneto.whatsappmediarestore.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.calneto.whatsappmediarestore.utils.AppConstants;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

/**
 * File jobs of the screens: confirm dialogs, opening and sharing media, and the saved copies kept
 * in deletedImagesDirectory/SAVED_STATUSES, which the Saved Statuses tab lists. Files are handed
 * to other apps through the FileProvider declared in the manifest.
 */
public class MediaFileUtils {

    /**
     * Fixed when the class loads. Saved copies lie directly in this folder, one per file name.
     */
    private static final String SAVED_DIRECTORY = AppConstants.deletedImagesDirectory + "/SAVED_STATUSES";
    private static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Example+Developer";

    /**
     * The dialog shows at once; onYes or onNo runs when its button is tapped.
     */
    public static void showConfirmDialog(Context context, String title, String message, String yes, String no,
                                         DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, onYes)
                .setNegativeButton(no, onNo)
                .show();
    }

    public static void playAudio(Activity activity, String path) {
        view(activity, new File(path), "audio/*");
    }

    public static void openImage(Activity activity, String path) {
        view(activity, new File(path), "image/*");
    }

    public static void playVideo(Activity activity, String path) {
        view(activity, new File(path), "video/*");
    }

    /**
     * The type follows the name's extension through getMimeType, so the receiving app is chosen by
     * that guess.
     */
    public static void openMedia(Context context, String dir, String name) {
        view(context, new File(dir, name), getMimeType(name));
    }

    public static void shareImageAtPath(Context context, String path) {
        share(context, new File(path), "image/*");
    }

    public static void shareVideoAtPath(Context context, String path) {
        share(context, new File(path), "video/*");
    }

    public static void shareImageInFolder(Context context, String dir, String name) {
        share(context, new File(dir, name), "image/*");
    }

    public static void shareVideoInFolder(Context context, String dir, String name) {
        share(context, new File(dir, name), "video/*");
    }

    public static void shareMedia(Context context, String dir, String name) {
        share(context, new File(dir, name), getMimeType(name));
    }

    public static boolean deleteMediaFile(Context context, String path) {
        // File.delete gives false both when the file is missing and when it could not be removed.
        return new File(path).delete();
    }

    public static boolean deleteFile(String dir, String name) {
        return new File(dir, name).delete();
    }

    /**
     * Copies dir/fileName into the saved folder, which is created when missing. False when the
     * copy fails, for example when the source is gone.
     */
    public static boolean lockStatus(String dir, String fileName) {
        try {
            // An existing copy with the same name is overwritten, so statuses from different
            // folders that share a name share one slot.
            FileUtils.copyFile(new File(dir, fileName), new File(SAVED_DIRECTORY, fileName));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes the saved copy; true when there was one.
     */
    public static boolean unlockStatus(Context context, String fileName) {
        return new File(SAVED_DIRECTORY, fileName).delete();
    }

    public static boolean isStatusLocked(String fileName) {
        // The check goes by name alone: a saved file with this name counts as locked whatever
        // folder the status came from.
        return new File(SAVED_DIRECTORY, fileName).exists();
    }

    public static boolean saveFile(Context context, String path) {
        File file = new File(path);
        // "/sdcard/Status/a.jpg" splits into parent "/sdcard/Status" and name "a.jpg", so the copy
        // lands at SAVED_DIRECTORY/a.jpg.
        return lockStatus(file.getParent(), file.getName());
    }

    /**
     * Guessed from the extension: "a.jpg" gives "image/jpeg"; null when unknown.
     */
    public static String getMimeType(String fileName) {
        return URLConnection.guessContentTypeFromName(fileName);
    }

    /**
     * Time-based, down to the millisecond; the caller adds the extension.
     */
    public static String generateFileName() {
        return "Screenshot_" + System.currentTimeMillis();
    }

    public static void openMoreApps(Activity activity) {
        openUrl(activity, MORE_APPS_URL);
    }

    public static void openStoreListing(Activity activity, String pkg) {
        openUrl(activity, AppConstants.playStoreUrlPrefix + pkg);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store url of this app's own package.
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.playStoreUrlPrefix + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void openUrl(Activity activity, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the url.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void view(Context context, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, file), type);
        // Without this grant the viewer cannot read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static void share(Context context, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // The file travels as a content uri in EXTRA_STREAM, with the type set on the intent
        // itself.
        intent.putExtra(Intent.EXTRA_STREAM, uriFor(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser appears even when the user has a default app for the type.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    private static Uri uriFor(Context context, File file) {
        // The authority is the package name plus ".provider" and must match the provider in the
        // manifest. A file outside the provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
