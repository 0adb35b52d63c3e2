/*
 * Shows a short toast of the given text, using the application context from App.
 */
package com.calneto.whatsappmediarestore.utils;

import android.widget.Toast;

import com.calneto.whatsappmediarestore.App;

public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(App.Companion.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
