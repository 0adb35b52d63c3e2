package com.calneto.whatsappmediarestore.model;

/**
 * A list row that can be picked. Only selected changes after construction, and it starts false.
 */
public class SelectableItem {
    private boolean enabled;
    private String label;
    private String path;
    private boolean selected;
    private String subtitle;

    /**
     * With this constructor enabled stays false and subtitle stays null.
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
     * Argument order differs from the two-argument constructor: subtitle comes before path here.
     */
    public SelectableItem(String label,String subtitle, String path, boolean enabled) {
        this.label = label;
        this.path = path;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }



    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
