package com.calneto.whatsappmediarestore.database.dao;

import com.calneto.whatsappmediarestore.database.model.AppTarget;

/**
 * The apps whose notifications are captured (table SelectedApps): the inherited insert, update and
 * delete, and the count NotificationService asks before capturing.
 */
public abstract class SelectedAppDao extends BaseDao<AppTarget> {

    /**
     * Enabled rows of this package; more than 0 when its notifications are captured.
     */
    public abstract int countEnabled(String packageName);
}
