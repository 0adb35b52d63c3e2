package com.calneto.whatsappmediarestore.listeners.callbacks;

/**
 * Told which slide is now shown, for example by the poster slider's pager.
 */
public interface SimpleListener {
    void selectIndicator(int position);
}
