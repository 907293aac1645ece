/*
 * Room DAO for LRUVideoLessonBean rows, each holding a lesson video file name and a time value.
 */
package com.eldevik.treadmill.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;

import java.util.List;

@Dao
public interface LRUVideoDao {
    /**
     * REPLACE means inserting a bean whose fileName already exists overwrites that row's time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LRUVideoLessonBean lruVideoRecord);

    @Delete
    void delete(LRUVideoLessonBean lruVideoRecord);

    @Update
    void update(LRUVideoLessonBean lruVideoRecord);

    @Query("SELECT * FROM LRUVideoLessonBean")
    List<LRUVideoLessonBean> selectAll();

    /**
     * Returns null when no row has this file name.
     */
    @Query("SELECT * FROM LRUVideoLessonBean WHERE fileName = :fileName")
    LRUVideoLessonBean selectByFileName(String fileName);
}
