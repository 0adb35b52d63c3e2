package com.calneto.whatsappmediarestore.listeners.callbacks;

/**
 * Told by a poster page when its video starts and stops playing.
 */
public interface ActionListener {
    void onVideoStarted();

    void onVideoStopped();
}
