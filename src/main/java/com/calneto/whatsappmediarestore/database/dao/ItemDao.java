/*
 * Reads and updates MediaRecord rows in media_list, mostly ordered newest dateTaken first, either
 * as one-shot results or as LiveData that Room re-emits when the table changes. Two integer flags
 * drive the counts: read = 0 marks unread rows and viewed = 0 unviewed ones, each countable
 * overall or per username.
 */
package com.calneto.whatsappmediarestore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.calneto.whatsappmediarestore.database.model.MediaRecord;

import java.util.List;

@Dao
public abstract class ItemDao extends BaseDao<MediaRecord>{

    @Query("SELECT * FROM media_list ORDER BY dateTaken desc")
    public abstract List<MediaRecord> getAll();

    @Query("SELECT * FROM media_list ORDER BY dateTaken desc")
    public abstract LiveData<List<MediaRecord>> getAllLive();

    @Query("SELECT * FROM media_list where username = :pName  ORDER BY dateTaken desc")
    public abstract List<MediaRecord> getAllByUsername(String pName);

    @Query("SELECT * FROM media_list where username = :pName  ORDER BY dateTaken desc")
    public abstract LiveData<List<MediaRecord>> liveAllByUsername(String pName);

    /**
     * Returns null when the username has no rows.
     */
    @Query("SELECT * FROM media_list where username = :pName ORDER BY dateTaken desc LIMIT 1")
    public abstract MediaRecord getLatestByUsername(String pName);


    /**
     * Picks by highest id rather than by dateTaken like the other queries.
     */
    @Query("SELECT * FROM media_list ORDER BY id desc LIMIT 1")
    public abstract LiveData<MediaRecord> getLatest();

    /**
     * Deletes nothing: it sets viewed to 1 on every row of that username.
     */
    @Query( "Update media_list set viewed = 1 where username = :pName")
    public abstract void removeByUsername(String pName);

    @Query("Delete FROM media_list where username = :pName")
    public abstract void deleteByUsername(String pName);

    /**
     * Sets read to 1 on the username's rows; the int Room returns is the number of rows updated.
     */
    @Query("Update media_list set read = 1 where username = :pName")
    public abstract int countUnreadByUsername(String pName);

    /**
     * Counts only that username's rows whose read flag is still 0.
     */
    @Query("Select count(id) from media_list where read =  0 and username = :pName")
    public abstract int countByUsername(String pName);

    @Query("Select count(id) from media_list where read =  0")
    public abstract int countUnread();

    @Query("Select count(id) from media_list where read =  0")
    public abstract LiveData<Integer> liveCountUnread();

    @Query("Select count(id) from media_list where read =  0 and username = :pName")
    public abstract LiveData<Integer> liveCountUnreadByUsername(String pName);

    /**
     * Counts rows whose viewed flag is still 0.
     */
    @Query("Select count(id) from media_list where viewed =  0")
    public abstract int countRead();

    @Query("Select count(id) from media_list where viewed =  0 and username = :pName")
    public abstract LiveData<Integer> liveCountRead(String pName);

    @Query("Select count(id) from media_list")
    public abstract int count2();

    @Query("Select count(id) from media_list where username = :pName")
    public abstract LiveData<Integer> liveCountByUsername(String pName);

    @Query("Select count(id) from media_list where username = :pName")
    public abstract int countAllByUsername(String pName);

    @Query("Select count(id) from media_list")
    public abstract LiveData<Integer> liveCount();

    /**
     * count(1) and count(id) agree unless id can be null, since count(id) skips nulls.
     */
    @Query("Select count(1) from media_list")
    public abstract LiveData<Integer> liveCountAll();

    public abstract int countForName(String pName);

    public abstract int countGroups();

}
