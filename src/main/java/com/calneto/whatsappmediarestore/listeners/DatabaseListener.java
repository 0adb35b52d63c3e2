package com.calneto.whatsappmediarestore.listeners;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;

/**
 * MediaAdapter's row actions: favourite, row click, share and delete, in that order.
 */
public interface DatabaseListener {
    void onFavouriteClick(MediaRecord record);

    void onRowClick(MediaRecord record);

    void onShareClick(MediaRecord record);

    void onDeleteClick(MediaRecord record);
}
