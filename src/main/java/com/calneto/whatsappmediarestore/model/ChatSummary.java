package com.calneto.whatsappmediarestore.model;

/**
 * One chat of the Chats tab, grouped from the Notification table: its title (also its username),
 * how many of its messages are unread, and the id of its newest message as timestamp.
 */
public class ChatSummary {
    private String title;
    private String username;
    private int unreadCount;
    private int timestamp;

    public ChatSummary(String title, String username, int unreadCount, int timestamp) {
        this.title = title;
        this.username = username;
        this.unreadCount = unreadCount;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
