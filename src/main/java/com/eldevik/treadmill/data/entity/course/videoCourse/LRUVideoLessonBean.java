package com.eldevik.treadmill.data.entity.course.videoCourse;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached lesson video: fileName is the lesson file, time the last use in seconds. The video
 * cache evicts the row with the smallest time first.
 */
@Entity
public class LRUVideoLessonBean {
    @PrimaryKey
    @NonNull
    private String fileName;

    private long time;

    public LRUVideoLessonBean(@NonNull String fileName, long time) {
        this.fileName = fileName;
        this.time = time;
    }

    @NonNull
    public String getFileName() {
        return fileName;
    }

    public void setFileName(@NonNull String fileName) {
        this.fileName = fileName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
