/*
 * Room DAO over the deleted_messages table for MediaItem rows that tracks read state per username:
 * it marks a user's unread rows read, observes how many stay unread, and observes the newest
 * unread row across all users.
 */
package com.calneto.whatsappmediarestore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.calneto.whatsappmediarestore.database.model.MediaItem;

@Dao
public abstract class DeletedMessageBaseDao extends BaseDao<MediaItem>{

    @Query("UPDATE deleted_messages SET isRead = 1 WHERE  username = :username and isRead = 0")
    public abstract void markAsRead(String username);

    @Query("SELECT COUNT(isRead) FROM deleted_messages WHERE isRead = 0 and username=:username")
    public abstract LiveData<Integer>  countUnread(String username);

    /**
     * Newest means highest id, not a date, and the LiveData emits null while no unread row exists.
     */
    @Query("SELECT * FROM deleted_messages  where isRead = 0 ORDER by id desc LIMIT 1")
    public abstract LiveData<MediaItem> getLatestUnread();
}
