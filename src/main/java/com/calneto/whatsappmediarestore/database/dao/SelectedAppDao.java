package com.calneto.whatsappmediarestore.database.dao;

import com.calneto.whatsappmediarestore.database.model.AppTarget;

/**
 * The apps whose notifications are captured (table SelectedApps). Declares no queries of its own,
 * only the inherited insert, update and delete.
 */
public abstract class SelectedAppDao extends BaseDao<AppTarget> {

}
