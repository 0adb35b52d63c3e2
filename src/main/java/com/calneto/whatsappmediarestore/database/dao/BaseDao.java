/*
 * Generic Room DAO base: subclasses bound to an entity type inherit insert, delete and single or
 * list update, and inserts replace any row with a conflicting key.
 */
package com.calneto.whatsappmediarestore.database.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(T object);

    @Delete
    public abstract void delete(T object);

    @Update
    public abstract void update(T t);

    @Update
    public abstract void updateAll(List<T> badges);
}
