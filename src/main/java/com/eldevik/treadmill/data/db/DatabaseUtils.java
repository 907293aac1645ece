/*
 * Process-wide holder that lazily builds the single Room database from the application context and
 * stores every DAO it provides. The static getters all go through the synchronized getInstance, so
 * the first call from any thread opens the database, and later calls reuse the same DAO objects.
 */
package com.eldevik.treadmill.data.db;

import androidx.annotation.Keep;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.db.cache.CacheDao;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDao;
import com.eldevik.treadmill.data.db.row.RowRecordDao;
import com.eldevik.treadmill.data.db.treadmill.RunRecordInfoDao;

/**
 * Singleton holder for the Room database and its DAOs.
 **/

@Keep
public class DatabaseUtils {
    private static final String DATABASE_FILE_NAME = "treadmill-room.db";

    private static DatabaseUtils sInstance;

    private RunRecordInfoDao runRecordInfoDao;
    private LRUVideoDao lruVideoDao;
    private CacheDao cacheDao;
    private RowRecordDao rowRecordDao;
    private EllipticalRecordDao ellipticalRecordDao;

    private AppDatabase mDb;


    private DatabaseUtils() {
        // The database file name is fixed, so every build of the app opens the same on-device
        // file.
        RoomDatabase.Builder<AppDatabase> appDatabaseBuilder = Room.databaseBuilder(AppHolder.getContext(), AppDatabase.class, DATABASE_FILE_NAME);
        // Queries are allowed on the main thread, so the DAO methods reached from this class run
        // synchronously on whatever thread calls them.
        appDatabaseBuilder.allowMainThreadQueries();
        // When the schema version changes and no migration is provided, Room drops and recreates
        // the tables, so stored workout records and cached data are lost instead of the app
        // failing to start.
        appDatabaseBuilder.fallbackToDestructiveMigration();
        mDb = appDatabaseBuilder.build();
        // The DAOs are fetched once here and kept in fields, so each getter returns the same
        // object on every call.
        runRecordInfoDao = mDb.recordInfoDao();
        lruVideoDao = mDb.lruVideoDao();
        cacheDao = mDb.cacheDao();
        rowRecordDao = mDb.rowRecordDao();
        ellipticalRecordDao = mDb.ellipticalRecordDao();
    }

    /**
     * Synchronized lazy creation means two threads racing on the first call still build only one
     * database; AppHolder must already hold a context by then.
     */
    private synchronized static DatabaseUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseUtils();
        }
        return sInstance;
    }

    public static CacheDao getCacheDao() {
        return getInstance().cacheDao;
    }

    public static RunRecordInfoDao getRecordInfoDao() {
        return getInstance().runRecordInfoDao;
    }

    public static LRUVideoDao getLruVideoDao() {
        return getInstance().lruVideoDao;
    }

    public static RowRecordDao getRowRecordDao() {
        return getInstance().rowRecordDao;
    }

    public static EllipticalRecordDao getEllipticalDao() {
        return getInstance().ellipticalRecordDao;
    }

    /**
     * Deletes the rows of every table but keeps the schema, so the DAOs stay usable afterwards.
     */
    public static void clearAllTables() {
        getInstance().mDb.clearAllTables();
    }

}
