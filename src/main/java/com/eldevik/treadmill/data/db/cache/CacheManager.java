package com.eldevik.treadmill.data.db.cache;

import com.eldevik.treadmill.data.db.DatabaseUtils;
import com.eldevik.treadmill.utils.CoreUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores Serializable objects in the cache table: save serialises the object into the row's data,
 * getCache reads it back. A key holds one object; saving again overwrites it.
 */
public class CacheManager {

    /**
     * Throws when data is not Serializable; null data removes the key.
     */
    public static void save(String key, Object data) throws IOException {
        if (data == null) {
            Cache cache = new Cache();
            cache.key = key;
            DatabaseUtils.getCacheDao().delete(cache);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data);
        }
        Cache cache = new Cache();
        cache.key = key;
        cache.data = bytes.toByteArray();
        DatabaseUtils.getCacheDao().save(cache);
    }

    /**
     * Returns null when the key has no row or no data, and when the stored bytes no longer read
     * back (for example after the cached class changed).
     */
    public static Object getCache(String key) {
        Cache cache = DatabaseUtils.getCacheDao().getCache(key);
        if (cache == null || cache.data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cache.data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            CoreUtils.reportException(e);
            return null;
        }
    }
}
