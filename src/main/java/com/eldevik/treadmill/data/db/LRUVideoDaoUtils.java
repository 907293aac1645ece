/*
 * Static shortcuts to the video DAO, fetched from DatabaseUtils on each call; every call runs
 * synchronously on the caller's thread.
 */
package com.eldevik.treadmill.data.db;

import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;

public class LRUVideoDaoUtils {
    /**
     * Null means the file has no stored row.
     */
    public static LRUVideoLessonBean selectByFileName(String fileName) {
        return DatabaseUtils.getLruVideoDao().selectByFileName(fileName);
    }

    public static void insert(LRUVideoLessonBean videoRecord) {
        DatabaseUtils.getLruVideoDao().insert(videoRecord);
    }

    public static void update(LRUVideoLessonBean videoRecord) {
        DatabaseUtils.getLruVideoDao().insert(videoRecord);

    }

    public static void delete(LRUVideoLessonBean videoRecord) {
        DatabaseUtils.getLruVideoDao().delete(videoRecord);
    }
}
