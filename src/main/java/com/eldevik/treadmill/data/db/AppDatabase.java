/*
 * Abstract Room database that exposes one DAO per record or cache table. DatabaseUtils builds the
 * concrete instance once and hands these DAOs out, so callers never touch the database object
 * directly.
 */
package com.eldevik.treadmill.data.db;

import androidx.room.RoomDatabase;

import com.eldevik.treadmill.data.db.cache.CacheDao;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDao;
import com.eldevik.treadmill.data.db.row.RowRecordDao;
import com.eldevik.treadmill.data.db.treadmill.RunRecordInfoDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RunRecordInfoDao recordInfoDao();

    public abstract LRUVideoDao lruVideoDao();

    public abstract CacheDao cacheDao();

    public abstract RowRecordDao rowRecordDao();

    public abstract EllipticalRecordDao ellipticalRecordDao();
}
