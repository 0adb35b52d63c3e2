/*
 * Click handler that only dismisses the AlertDialog it holds; HomeActivity attaches it to the No
 * button of its exit dialog.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.app.AlertDialog;
import android.view.View;

final class ExitDismissClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    ExitDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
