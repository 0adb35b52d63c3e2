/*
 * Finishes the given MediaGalleryActivity whenever this Runnable is run.
 */
package com.calneto.whatsappmediarestore.views.activities;

class FinishActivityRunnable implements Runnable {
    FinishActivityRunnable(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    final MediaGalleryActivity activity;

    public void run() {
       activity.finish();
    }
}
