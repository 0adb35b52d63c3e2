package com.calneto.whatsappmediarestore.model;

/**
 * One row of the Media tab: a chat with its recovered media counts. Not the deleted_messages
 * entity (database.model.MediaItem). The chat name is one field read as name, chat name and title.
 */
public class MediaItem {
    private String chatName;
    private String path;
    private int audioCount;
    private int imageCount;
    private int videoCount;

    public MediaItem(String chatName, String path, int audioCount, int imageCount, int videoCount) {
        this.chatName = chatName;
        this.path = path;
        this.audioCount = audioCount;
        this.imageCount = imageCount;
        this.videoCount = videoCount;
    }

    public String getName() {
        return chatName;
    }

    public String getChatName() {
        return chatName;
    }

    public String getTitle() {
        return chatName;
    }

    public String getPath() {
        return path;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
