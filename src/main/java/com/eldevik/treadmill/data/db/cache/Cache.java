/*
 * Room entity for the "cache" table, storing an arbitrary byte payload under a unique string key.
 */
package com.eldevik.treadmill.data.db.cache;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "cache")
@Keep
public class Cache implements Serializable {
    /**
     * The non-null primary key means saving the same key again replaces the earlier payload.
     */
    @PrimaryKey
    @NonNull
    public String key;

    public byte[] data;  // 缓存数据

}
