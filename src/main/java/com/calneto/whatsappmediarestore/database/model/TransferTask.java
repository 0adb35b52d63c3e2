package com.calneto.whatsappmediarestore.database.model;

/**
 * A class represents a transfer task.
 * <p>
 * This class is part of database module.
 */
public class TransferTask {
    private int id;
    private String name;
    private String type;
    private String url;
    private int progress;
    /**
     * Held as a long, unlike the int progress and attempts counters.
     */
    private long size;
    private String path;
    private String hash;
    private int attempts;
    private boolean completed;

    /**
     * Arguments come as name, path, url, id, type, hash, and taskId is stored as id. Attempts and
     * progress start at 0, and size stays 0 and completed false until set.
     */
    public TransferTask(String name, String path, String url, int taskId, String type, String hash) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.url = url;
        this.id = taskId;
        this.attempts = 0;
        this.progress = 0;
        this.hash = hash;
    }

    public String getPath() {
        return path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public long getSize() {
        return size;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getProgress() {
        return progress;
    }

    public int getId() {
        return id;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getHash() {
        return hash;
    }

    public String getName() {
        return name;
    }

    public boolean isCompleted() {
        return completed;
    }
}
