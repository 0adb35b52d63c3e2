package com.calneto.whatsappmediarestore.listeners;

/**
 * Implemented by HomeActivity; the tabs' empty states call it with the index of the tab to show.
 */
public interface ProgressListener {
    void showTab(int tab);
}
