/*
 * Click handler for the close icon of the notification-access dialog: it asks AdsManager for an
 * interstitial ad, then dismisses the dialog it was given.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.app.Dialog;
import android.view.View;

import com.calneto.whatsappmediarestore.managers.AdsManager;

final class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AdsManager.getInstance().showInterstitialAd();
        dialog.dismiss();
    }
}
