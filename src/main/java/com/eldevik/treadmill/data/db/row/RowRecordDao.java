/*
 * Room data-access interface for rowing workout records, called through RowRecordDBUtils; every
 * query reads or writes the table roweiro_table. Reads return all rows, the ten newest, rows
 * filtered by upload flag or user, or one row by timestamp; inserts use Room's default conflict
 * handling while updates replace.
 */
package com.eldevik.treadmill.data.db.row;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface RowRecordDao {

    @Query("SELECT * FROM roweiro_table")
    List<RowRecordBean> selectAll();

    /**
     * ORDER BY timestamp DESC before LIMIT 10 keeps the ten most recent sessions, newest first;
     * with fewer rows the list is just shorter.
     */
    @Query("SELECT * FROM roweiro_table ORDER BY timestamp DESC LIMIT 10")
    List<RowRecordBean> selectTen();

    /**
     * RowRecordDBUtils.loadUnUploadData passes 0 here to get the records not yet synced.
     */
    @Query("SELECT * FROM roweiro_table where is_upload = :isUpload")
    List<RowRecordBean> selectByIsUpload(int isUpload);

    @Query("SELECT * FROM roweiro_table WHERE user_id = :user_id")
    List<RowRecordBean> selectByUserId(long user_id);

    /**
     * Returns null when no row has this timestamp, as Room does for a single-object query.
     */
    @Query("SELECT * from roweiro_table where timestamp = :timeStamp")
    RowRecordBean loadRecord(long timeStamp);

    @Insert
    void insertAll(List<RowRecordBean> addYearResultDatas);

    @Insert
    void insert(RowRecordBean rowRecordBeans);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(RowRecordBean users);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<RowRecordBean> users);

    @Delete
    void delete(RowRecordBean users);

    @Query("DELETE FROM roweiro_table")
    void deleteAll();
}
