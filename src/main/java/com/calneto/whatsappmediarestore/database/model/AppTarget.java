package com.calneto.whatsappmediarestore.database.model;

/**
 * A class represents a social app.
 * <p>
 * This class is part of database module.
 */
public class AppTarget {
    /**
     * The constructor, the only way to build an instance, overwrites these initial values.
     */
    private String appName = "Whatsapp";
    private int versionCode;
    private String packageName = "com.whatsapp";
    private boolean enabled;

    /**
     * @param appName Name of the social app
     * @param packageName Package name of the social app
     */
    public AppTarget(String appName, String packageName, boolean enabled) {
        this.appName = appName;
        this.packageName = packageName;
        this.enabled = enabled;
    }

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Fixed at construction because there is no setter.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
