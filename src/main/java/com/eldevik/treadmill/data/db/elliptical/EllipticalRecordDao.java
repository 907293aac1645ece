/*
 * Room DAO for elliptical session rows, supporting inserts, deletes, updates, and queries filtered
 * by user, upload flag or timestamp.
 */
package com.eldevik.treadmill.data.db.elliptical;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface EllipticalRecordDao {
    /**
     * REPLACE removes any row with the same timestamp before inserting, so saving a session twice
     * keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EllipticalRecordBean ellipticalRecordBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EllipticalRecordBean> ellipticalRecordBeans);


    @Delete
    void delete(EllipticalRecordBean ellipticalRecordBean);

    @Query("DELETE FROM EllipticalRecordBean")
    void deleteAll();

    /**
     * Only rows whose timestamp already exists are changed; a record that is not stored is not
     * inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(EllipticalRecordBean ellipticalRecordBean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<EllipticalRecordBean> records);

    @Query("SELECT * FROM EllipticalRecordBean")
    List<EllipticalRecordBean> selectAll();

    /**
     * Returns an empty list, not null, when no row has this flag value.
     */
    @Query("SELECT * FROM EllipticalRecordBean WHERE isUpload = :isUpload")
    List<EllipticalRecordBean> selectByIsUpload(int isUpload);

    /**
     * Returns an empty list when this user has no rows.
     */
    @Query("SELECT * FROM EllipticalRecordBean WHERE userId = :id")
    List<EllipticalRecordBean> selectByUserId(int id);

    /**
     * Returns null when no row has this timestamp.
     */
    @Query("SELECT * FROM EllipticalRecordBean WHERE timestamp = :timeStamp")
    EllipticalRecordBean selectByTimeStamp(long timeStamp);
}
