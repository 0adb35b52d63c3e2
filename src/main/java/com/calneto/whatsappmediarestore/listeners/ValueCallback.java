package com.calneto.whatsappmediarestore.listeners;

/**
 * StatusAdapter hands the item it just locked or unlocked to the fragment through this.
 */
public interface ValueCallback {
    void onLockChanged(Object item);
}
