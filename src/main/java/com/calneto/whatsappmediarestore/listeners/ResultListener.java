package com.calneto.whatsappmediarestore.listeners;

/**
 * A chat list's clicks: onChatClick(item) opens the item, onDeleteChat(name, pkg) deletes that chat.
 */
public interface ResultListener {
    void onChatClick(Object item);

    void onDeleteChat(String name, String pkg);
}
