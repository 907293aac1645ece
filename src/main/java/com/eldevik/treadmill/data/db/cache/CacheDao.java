/*
 * Room DAO for the cache table, which saves, updates, reads and deletes payloads by key.
 */
package com.eldevik.treadmill.data.db.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface CacheDao {
    // 返回值是插入行的 rowId
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(Cache cache);

    /**
     * Returns the number of rows changed, which is 0 when no row has this key.
     */
    @Update
    int update(Cache cache);

    /**
     * Returns null when the key has no stored row.
     */
    @Query("select * from Cache where `key` =:key")
    Cache getCache(String key);

    /**
     * Returns the number of rows removed, which is 0 when the key is absent.
     */
    @Delete
    int delete(Cache cache);
}
