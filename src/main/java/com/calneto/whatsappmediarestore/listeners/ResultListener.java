package com.calneto.whatsappmediarestore.listeners;

/**
 * A chat list's clicks: onResult(item) opens the item, onResult(name, pkg) deletes that chat.
 */
public interface ResultListener {
    void onResult(Object item);

    void onResult(String name, String pkg);
}
