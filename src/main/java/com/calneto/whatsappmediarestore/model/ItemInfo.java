/*
 * Read-only title, count and summary; nothing in the class assigns them, so a new ItemInfo reports
 * null, 0 and null.
 */
package com.calneto.whatsappmediarestore.model;

public class ItemInfo {
    private String title;
    private int count;
    private String summary;

    public String getSummary() {
        return summary;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }
}
