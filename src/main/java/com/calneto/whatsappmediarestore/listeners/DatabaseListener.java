package com.calneto.whatsappmediarestore.listeners;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;

/**
 * MediaAdapter's row actions: favourite, row click, share and delete, in that order.
 */
public interface DatabaseListener {
    void onInserted(MediaRecord record);

    void onUpdated(MediaRecord record);

    void onDeleted(MediaRecord record);

    void onLoaded(MediaRecord record);
}
