/*
 * Immutable value holder pairing an int resource id with title, description and action strings;
 * the class is final and every field is set once in the constructor.
 */
package com.calneto.whatsappmediarestore.model;

public final class EmptyState {
    private final int iconRes;

    private final String emptyAction;

    private final String emptyDesc;

    private final String emptyTitle;

    /**
     * Argument order is icon, title, description, action, which differs from the field order
     * above.
     */
    public EmptyState(int iconRes, String emptyTitle, String emptyDesc, String emptyAction) {
        this.iconRes = iconRes;
        this.emptyTitle = emptyTitle;
        this.emptyDesc = emptyDesc;
        this.emptyAction = emptyAction;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getEmptyTitle() {
        return this.emptyTitle;
    }

    public final String getEmptyDesc() {
        return this.emptyDesc;
    }

    public final String getEmptyAction() {
        return this.emptyAction;
    }
}
