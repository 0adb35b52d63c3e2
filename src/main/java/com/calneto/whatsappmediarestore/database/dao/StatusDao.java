/*
 * Declares the DAO type for SavedMedia rows, adding nothing to BaseDao.
 */
package com.calneto.whatsappmediarestore.database.dao;

import com.calneto.whatsappmediarestore.database.model.SavedMedia;

public abstract class StatusDao extends BaseDao<SavedMedia> {

}
