package com.calneto.whatsappmediarestore.database.model;

/**
 * One row of the Notification table: a captured message of a chat.
 * <p>
 * This class is part of database module.
 */
public class TransferTask {
    private int id;
    private String title;
    private String posttime;
    private String pkgName;
    private int isRead;
    /**
     * Held as a long, unlike the int isRead and isAlerted flags.
     */
    private long isGroup;
    private String body;
    private String postdate;
    private int isAlerted;
    private boolean isDeleted;

    /**
     * Arguments come as title, body, pkgName, id, posttime, postdate. isAlerted and isRead start
     * at 0, and isGroup stays 0 and isDeleted false until set.
     */
    public TransferTask(String title, String body, String pkgName, int id, String posttime, String postdate) {
        this.posttime = posttime;
        this.title = title;
        this.body = body;
        this.pkgName = pkgName;
        this.id = id;
        this.isAlerted = 0;
        this.isRead = 0;
        this.postdate = postdate;
    }

    public String getBody() {
        return body;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsGroup(long isGroup) {
        this.isGroup = isGroup;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getIsGroup() {
        return isGroup;
    }

    public void setIsAlerted(int isAlerted) {
        this.isAlerted = isAlerted;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getId() {
        return id;
    }

    public int getIsAlerted() {
        return isAlerted;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPosttime() {
        return posttime;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return isDeleted;
    }
}
