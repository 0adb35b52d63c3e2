package com.calneto.whatsappmediarestore.listeners;

import com.calneto.whatsappmediarestore.model.MediaItem;

/**
 * The share, favourite and delete buttons of a ChatAdapter media tile, in that order.
 */
public interface ItemListener {
    void onItemAdded(MediaItem item);

    void onItemRemoved(MediaItem item);

    void onItemUpdated(MediaItem item);
}
