/*
 * Room DAO for the run_record_info table holding RecordInfo workouts, reached through
 * RecordInfoUtils. Reads filter by upload flag, completion flag or start time; writes insert,
 * update or delete whole records, and deleteAll empties the table.
 */
package com.eldevik.treadmill.data.db.treadmill;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Dao层抽象方法定义类。
 */
@Dao
public interface RunRecordInfoDao {

    @Query("SELECT * FROM run_record_info")
    List<RecordInfo> selectAll();

    // 查询未(已)上传的数据
    @Query("SELECT * FROM run_record_info WHERE isUpload = :isUpload")
    List<RecordInfo> selectByIsUpload(int isUpload);

    // 查询完成状态为isCompleted的数据
    @Query("SELECT * FROM run_record_info WHERE isCompleted = :isCompleted")
    List<RecordInfo> selectByIsCompleted(int isCompleted);

    // 查询time为time的数据。
    @Query("SELECT * FROM run_record_info WHERE time = :time")
    RecordInfo selectByTime(int time);

    @Insert
    void insertAll(List<RecordInfo> recordInfos);

    @Insert
    void insert(RecordInfo recordInfo);

    @Update()
    void update(RecordInfo recordInfo);

    @Update
    void updataAll(List<RecordInfo> recordInfos);

    @Delete
    void delete(RecordInfo recordInfo);

    @Query("DELETE FROM run_record_info")
    void deleteAll();
}
