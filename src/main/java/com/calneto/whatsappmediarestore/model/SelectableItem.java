/*
 * Mutable list entry with a label, path, optional subtitle, enabled flag and optional post date
 * and time, plus a selected flag changed through setSelected. Only selected can change after
 * construction, and equals and hashCode cover every field, so selection takes part in equality.
 */
package com.calneto.whatsappmediarestore.model;

import java.util.Objects;

public class SelectableItem {
    private boolean enabled;
    private String label;
    private String path;
    private boolean selected;
    private String subtitle;
    private String postdate;
    private String posttime;

    /**
     * Leaves subtitle, postdate and posttime null and enabled and selected false.
     */
    public SelectableItem(String label, String path) {
        this.label = label;
        this.path = path;
    }

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Argument order is label, subtitle, path, so subtitle sits between the two values of the
     * two-argument form; postdate and posttime stay null.
     */
    public SelectableItem(String label,String subtitle, String path, boolean enabled) {
        this.label = label;
        this.path = path;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    /**
     * A chat message: the date and time it was posted, in the forms the Notification table keeps.
     */
    public SelectableItem(String label, String subtitle, String path, boolean enabled, String postdate, String posttime) {
        this(label, subtitle, path, enabled);
        this.postdate = postdate;
        this.posttime = posttime;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getPosttime() {
        return posttime;
    }

    /**
     * Equal when every field matches, selected included, so a date separator never equals its
     * message.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectableItem)) return false;
        SelectableItem that = (SelectableItem) o;
        return enabled == that.enabled && selected == that.selected && Objects.equals(label, that.label)
                && Objects.equals(path, that.path) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(postdate, that.postdate) && Objects.equals(posttime, that.posttime);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, so equal items always get equal hashes.
        return Objects.hash(label, path, subtitle, postdate, posttime, enabled, selected);
    }


    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Changes the result of both equals and hashCode for this item, so an item used as a hash key
     * must be removed before this call and re-added after.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
