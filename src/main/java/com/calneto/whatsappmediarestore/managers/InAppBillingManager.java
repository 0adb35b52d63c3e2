package com.calneto.whatsappmediarestore.managers;

import android.app.Activity;
import android.content.Intent;

/**
 * Plain stand-in for the billing service: there is no store behind it, so nothing is ever
 * purchased. Products: "item_6m" and "item_1year" (subscriptions), "item_9.99usd" (one-time).
 */
public class InAppBillingManager {
    private static InAppBillingManager instance;

    /**
     * Told whether a purchase or subscription went through.
     */
    public interface PurchaseListener {
        void onResult(boolean success);
    }

    public static InAppBillingManager getInstance() {
        if (instance == null) {
            instance = new InAppBillingManager();
        }
        return instance;
    }

    public boolean isPurchased(String productId) {
        return false;
    }

    /**
     * The one-time purchase flow; without a store it always fails.
     */
    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onResult(false);
    }

    /**
     * The subscription flow; without a store it always fails.
     */
    public void subscribe(Activity activity, String productId, PurchaseListener listener) {
        listener.onResult(false);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
