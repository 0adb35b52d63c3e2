package com.calneto.whatsappmediarestore.listeners;

import com.calneto.whatsappmediarestore.model.MediaItem;

/**
 * The share, favourite and delete buttons of a ChatAdapter media tile, in that order.
 */
public interface ItemListener {
    void onShareClick(MediaItem item);

    void onFavouriteClick(MediaItem item);

    void onDeleteClick(MediaItem item);
}
