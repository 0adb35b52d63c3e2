/*
 * Checks, requests and explains Android runtime permissions for nine groups selected by the
 * PermissionGroup enum. Three private switches map a group to its permission array, to a request
 * code from 401 to 409, and to a rationale message. requestPermissions and
 * showPermissionRationaleDialog both send the same array and code to
 * ActivityCompat.requestPermissions, so the activity's onRequestPermissionsResult sees one code
 * per group whichever path asked. The checks return true below API 23, where permissions are
 * granted at install. When the user has denied permanently, showSettingsDialog leads to this app's
 * system settings page instead.
 */
package com.calneto.whatsappmediarestore.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calneto.whatsappmediarestore.databinding.PermissionsDialogBinding;
import com.thetamobile.recover.media.status.downloader.R;

public class PermissionHelper {
    // region All Static Constants
    //permission groups
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] storagePermissionList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static String[] smsPermissions = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    private static String[] phonePermissions = {Manifest.permission.CALL_PHONE};
    private static String[] cameraPermissions = {Manifest.permission.CAMERA};
    private static String[] sensorPermissions = {Manifest.permission.BODY_SENSORS};
    private static String[] contactPermissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    private static String[] calendarPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private static String[] callLogPermissions = {Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CALL_LOG};
    private static String[] microphonePermissions = {Manifest.permission.RECORD_AUDIO};

    //rationale messages
    private static String storageRationale = "'Storage' permissions are required to read media and statuses of 'WhatsApp' from internal storage.";
    private static String smsRationale = "'SMS' permissions are required for this feature to work properly.";
    private static String phoneRationale = "'Phone' permissions are required for this feature to work properly.";
    private static String cameraRationale = "'Camera' permissions are required for this feature to work properly.";
    private static String sensorRationale = "'Sensor' permissions are required for this feature to work properly.";
    private static String contactRationale = "'Contact' permissions are required for this feature to work properly.";
    private static String calendarRationale = "'Calendar' permissions are required for this feature to work properly.";
    private static String callLogsRationale = "'Call Logs' permissions are required for this feature to work properly.";
    private static String microphoneRationale = "'Recording' permissions are required for this feature to work properly.";


    // endregion

    private static void openAppSettings(Activity activity) {
        // Opens the system details screen of this app, addressed by a package: URI built from its
        // own package name. The result comes back to the activity's onActivityResult with request
        // code 101.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Sends the group's permissions to the system prompt, and the answer reaches the activity's
     * onRequestPermissionsResult with the group's code. For example, CAMERA_PERMISSIONS asks for
     * CAMERA under code 404.
     */
    public static void requestPermissions(Activity activity, PermissionGroup pGroup) {
        int requestCode = getRequestCode(pGroup);
        String[] permissions = getPermissionsFor(pGroup);
        // Every enum constant has a case in getPermissionsFor, so this guard only skips a constant
        // added without one. A null group throws NullPointerException in the switch before
        // reaching it.
        if (permissions.length > 0)
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Returns true as soon as any permission wants a rationale, and an empty array gives false.
     * The platform answers false both before the first request and after a permanent denial, so
     * false alone does not tell those two cases apart.
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return true;
        }
        return false;
    }

    public static boolean hasStoragePermissions(Context context) {
        // Below API 23 permissions are granted at install, so the check is skipped and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All permissions must be granted; the first missing one returns false.
            for (String storagePermission : PermissionHelper.storagePermissions) {
                if (ContextCompat.checkSelfPermission(context, storagePermission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }

    /**
     * Same check as hasStoragePermissions, but over the array that getPermissionsFor returns for
     * the group.
     */
    public static boolean hasPermissions(Context context, PermissionGroup pGroup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = getPermissionsFor(pGroup);
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * later lookups for that group.
     */
    private static String[] getPermissionsFor(PermissionGroup pGroup) {
        String[] permissions = {};
        switch (pGroup) {
            case SMS_PERMISSIONS:
                permissions = smsPermissions;
                break;
            case PHONE_PERMISSIONS:
                permissions = phonePermissions;
                break;
            case CAMERA_PERMISSIONS:
                permissions = cameraPermissions;
                break;
            case SENSOR_PERMISSIONS:
                permissions = sensorPermissions;
                break;
            case CONTACT_PERMISSIONS:
                permissions = contactPermissions;
                break;
            case CALENDAR_PERMISSIONS:
                permissions = calendarPermissions;
                break;
            case CALL_LOGS_PERMISSIONS:
                permissions = callLogPermissions;
                break;
            case MICROPHONE_PERMISSIONS:
                permissions = microphonePermissions;
                break;
            case STORAGE_PERMISSIONS:
                permissions = storagePermissionList;
                break;
        }

        return permissions;
    }

    /**
     * Returns codes 401 to 409, one per group, with storage at 401; a group with no case would get
     * 0.
     */
    private static int getRequestCode(PermissionGroup pGroup) {
        int requestCode = 0;
        switch (pGroup) {
            case SMS_PERMISSIONS:
                requestCode = 402;
                break;
            case PHONE_PERMISSIONS:
                requestCode = 403;
                break;
            case CAMERA_PERMISSIONS:
                requestCode = 404;
                break;
            case SENSOR_PERMISSIONS:
                requestCode = 405;
                break;
            case CONTACT_PERMISSIONS:
                requestCode = 406;
                break;
            case CALENDAR_PERMISSIONS:
                requestCode = 407;
                break;
            case CALL_LOGS_PERMISSIONS:
                requestCode = 408;
                break;
            case MICROPHONE_PERMISSIONS:
                requestCode = 409;
                break;
            case STORAGE_PERMISSIONS:
                requestCode = 401;
                break;
        }

        return requestCode;
    }

    /**
     * Shows a custom dialog with the group's rationale. Confirm dismisses it and runs the same
     * request as requestPermissions with the same code. Cancel only dismisses, so no result
     * callback follows.
     */
    public static void showPermissionRationaleDialog(Activity activity, PermissionGroup pGroup) {
        final int requestCode = getRequestCode(pGroup);
        final String[] permissions = getPermissionsFor(pGroup);
        String message = getRationaleMessage(pGroup);

        // Logs and shows nothing when the group has no permissions.
        if (permissions.length <= 0) {
            Log.d("PermissionHelper", "showPermissionsRationalDialog: " + pGroup);
            return;
        }


        // Inflated with no parent, so the size is set on the dialog window below rather than taken
        // from parent layout params.
        final PermissionsDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.permissions_custom_dailog, null, false);
        Dialog dialog = new Dialog(activity);
        // getWindow can return null. When a window is present, it is stretched to full width and
        // its default background is replaced by a transparent one, so only the inflated layout
        // draws.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(binding.getRoot());
        binding.messageText.setText(message);
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        binding.confirmButton.setOnClickListener(v -> {
            dialog.dismiss();
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        });
        dialog.show();
    }


    /**
     * Gives the same result as shouldShowRationale(activity, storagePermissions).
     */
    public static boolean shouldShowStorageRationale(Activity activity) {
        for (String permission : PermissionHelper.storagePermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return true;
        }
        return false;
    }

    private static String getRationaleMessage(PermissionGroup pGroup) {
        String message = "";
        switch (pGroup) {
            case SMS_PERMISSIONS:
                message = smsRationale;
                break;
            case PHONE_PERMISSIONS:
                message = phoneRationale;
                break;
            case CAMERA_PERMISSIONS:
                message = cameraRationale;
                break;
            case SENSOR_PERMISSIONS:
                message = sensorRationale;
                break;
            case CONTACT_PERMISSIONS:
                message = contactRationale;
                break;
            case CALENDAR_PERMISSIONS:
                message = calendarRationale;
                break;
            case CALL_LOGS_PERMISSIONS:
                message = callLogsRationale;
                break;
            case MICROPHONE_PERMISSIONS:
                message = microphoneRationale;
                break;
            case STORAGE_PERMISSIONS:
                message = storageRationale;
                break;
        }

        return message;
    }

    /**
     * Tells the user the permissions are permanently denied. The positive button cancels the
     * dialog and opens the app's settings page, and Cancel only closes it.
     */
    public static void showSettingsDialog(final Activity activity) {

        AlertDialog.Builder builderContextDialog = new AlertDialog.Builder(activity);
        builderContextDialog.setTitle("Allow Permissions In Settings");
        builderContextDialog.setMessage("Permissions are permanently denied. You can grant them in app settings.");
        builderContextDialog.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openAppSettings(activity);
        });
        builderContextDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builderContextDialog.show();
    }

    /**
     * Each constant needs a case in getPermissionsFor, getRequestCode and getRationaleMessage.
     * Without one, it falls through to no permissions, code 0 and no message text.
     */
    public enum PermissionGroup {
        SENSOR_PERMISSIONS,
        CALENDAR_PERMISSIONS,
        CALL_LOGS_PERMISSIONS,
        CAMERA_PERMISSIONS,
        CONTACT_PERMISSIONS,
        MICROPHONE_PERMISSIONS,
        PHONE_PERMISSIONS,
        SMS_PERMISSIONS,
        STORAGE_PERMISSIONS,
    }
}
