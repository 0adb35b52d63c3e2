/*
 * Manages TransferTask rows in the tasks table, which can be observed as LiveData or deleted by
 * id, type, username and name, name and path, or all at once. Its other queries read media_list
 * and audio_list instead, and they aggregate rows per username or name into ChatSummary,
 * SelectableItem or TransferTask projections. Per group they count viewed type 0 rows as images
 * and viewed type 1 rows as videos.
 */
package com.calneto.whatsappmediarestore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.calneto.whatsappmediarestore.database.model.TransferTask;
import com.calneto.whatsappmediarestore.model.ChatSummary;
import com.calneto.whatsappmediarestore.model.SelectableItem;

import java.util.List;

@Dao
public abstract class RecordDao extends BaseDao<TransferTask> {

    @Query("select * from tasks")
    public abstract LiveData<List<TransferTask>> liveAll();

    /**
     * Audio rows always report zero views, images and videos; media rows report zero audios. Both
     * branches are filtered by userId. UNION drops identical rows from the two branches.
     */
    @Query("select id,username,name,0 viewsCount, 0 imagesCount,0 videosCount, count(1) audiosCount from audio_list where username = :userId group by username, name"+
            " UNION " +
            "select id,username,name,count(1) viewsCount,sum(case when type = 0 and viewed = 1 then 1 else 0 end) imagesCount, sum(case when type = 1 and viewed = 1 then 1 else 0 end) videosCount, 0 audios  " +
            "from media_list where username = :userId group by username,name" )
    public abstract LiveData <List<ChatSummary>> liveByUsername(String userId);

    /**
     * Filters both tables by the type argument, not by username. Audio rows group per username and
     * name, while media rows group only per name and join their usernames with group_concat into
     * one comma-separated value; in the audio branch the size column takes dateTaken.
     */
    @Query("select id,username," +
            "name,0 viewsCount, 0 imagesCount,0 videosCount, count(1) audiosCount," +
            "length,type,path,dateTaken size FROM audio_list WHERE type=:type group by username, name"+
            " UNION " +
            "select id,group_concat(username), " +
            "name,count(1) viewsCount,sum(case when type = 0 and viewed = 1 then 1 else 0 end) imagesCount," +
            " sum(case when type = 1 and viewed = 1 then 1 else 0 end) videosCount, 0 audios, length, type, path, size " +
            "from media_list WHERE type=:type group by name" )
    public abstract LiveData <List<ChatSummary>> liveListByUsername(String type);

    /**
     * Only non-audio rows (type != 2) of one username and namePair are grouped per name, so
     * audiosCount always sums to 0. At most four groups come back, newest dateTaken first.
     */
    @Query("select ml.id,ml.username,ml.name,ml.dateTaken," +
            "count(ml.id) viewsCount,sum(case when ml.type = 0 and ml.viewed = 1 then 1 else 0 end) imagesCount," +
            " sum(case when ml.type = 1 and ml.viewed = 1 then 1 else 0 end) videosCount,ml.size," +
            " sum(case when ml.type = 2 and ml.viewed = 1 then 1 else 0 end) audiosCount," +
            " 0 length, ml.type, ml.path " +
            " from media_list ml where type != 2 and ml.username = :username and namePair = :namePair group by username, name ORDER BY ml.dateTaken DESC" +
            " LIMIT 4 ")
    public abstract LiveData <List<SelectableItem>> liveInfoByPair(String username, String namePair );

    /**
     * Counts matching rows rather than groups, so it can exceed the four groups liveInfoByPair
     * returns.
     */
    @Query("select count(ml.id)" +
            " from media_list ml where type != 2 and ml.username = :username and namePair = :namePair")
    public abstract LiveData <Integer> liveCountByPair(String username, String namePair );

    @Query("delete from tasks where username = :username and name = :name")
    public abstract void deleteByUsernamePair(String username, String name);

    /**
     * namePair is a LIKE pattern, so the caller supplies any % or _ wildcards; imagesCount holds
     * each username group's row count.
     */
    @Query("select id,username,count(1) imagesCount, imagesCount+videosCount+audiosCount itemsCount, videosCount, audiosCount, size from media_list" +
            " where userNamesSearchPair like :namePair group by username" )
    public abstract List<TransferTask> listByUsername(String namePair);

    @Query("delete from tasks where id = :id")
    public abstract void deleteById(int id);

    @Query("delete from tasks where type = :type")
    public abstract void deleteByType(int type);

    @Query("delete from tasks where name = :name and path = :path")
    public abstract void deleteByIndex(String name, String path);

    @Query("delete from tasks")
    public abstract void clearAll();

    public abstract void deleteAll();

    public abstract void insertAll(List<TransferTask> tasks);

    public abstract void deleteByName(String name);

    public abstract void deleteByPair(String packageName, String title);

    /**
     * Marks every message of one chat read.
     */
    public abstract void markAsRead(String packageName, String title);

    /**
     * Both filters are LIKE patterns. SQLite reads limit a, b as offset a, then at most b rows, so
     * startIndex 20 with itemsPerPage 10 skips 20 username groups and returns up to the next 10.
     */
    @Query("select id,username,count(1) imagesCount, imagesCount+videosCount+audiosCount itemsCount, videosCount, audiosCount, size from media_list" +
            " where (username like :searchQuery or text like :searchQuery) and dateTaken like :dateQuery" +
            " group by username  order by  :orderBy limit :startIndex, :itemsPerPage" )
    public abstract List<TransferTask> queryFiltered(String searchQuery, String dateQuery, String orderBy, int startIndex, String itemsPerPage);

    /**
     * Grouping yields one count per matching username, and the int return keeps only the first
     * row's count.
     */
    @Query("select count(1) itemsCount from audio_list where (username like :searchQuery ) group by username" )
    public abstract int countByUsername(String searchQuery);
}
