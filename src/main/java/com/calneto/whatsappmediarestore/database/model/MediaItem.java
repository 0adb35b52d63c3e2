package com.calneto.whatsappmediarestore.database.model;

/**
 * A class represents a media item.
 * <p>
 * This class is part of database module.
 */
public class MediaItem {
    private int id;
    private String name;
    private int size;

    private String path;

    /**
     * Leaves id and size at 0 and name and path null.
     */
    public MediaItem() {

    }

    /**
     * Arguments come as id, name, path, size, not in field order. Swapping name and path still
     * compiles because both are strings.
     */
    public MediaItem(int id, String name, String path, int size) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
    }


    public String getPath() {
        return path;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    /**
     * The username column of deleted_messages, which name holds.
     */
    public String getUsername() {
        return name;
    }

}
