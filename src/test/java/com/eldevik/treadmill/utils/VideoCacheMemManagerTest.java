/*
 * Checks ensureCacheSpace, which frees room for a video from the LRU table of lesson records. When
 * free space is too small, it removes the record with the lowest time. When no record remains, it
 * deletes the cached files under the video path. In both cases it reports room. Free space on the
 * data directory comes from ShadowStatFs, and each test first clears all tables so leftover
 * records cannot change which one is oldest.
 */
package com.eldevik.treadmill.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.db.DatabaseUtils;
import com.eldevik.treadmill.data.db.LRUVideoDaoUtils;
import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheMemManagerTest {
    @Test
    public void lowFreeSpaceEvictsTheLeastRecentlyUsedVideo() {
        DatabaseUtils.clearAllTables();
        // a 64000 MB device, measured with 1000 MB free once a video is gone
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 64000 * 256, 1000 * 256, 1000 * 256);
        // The number is the time of last use; a higher value means more recently played.
        LRUVideoDaoUtils.insert(new LRUVideoLessonBean("lesson_a", 100));
        LRUVideoDaoUtils.insert(new LRUVideoLessonBean("lesson_b", 200));
        LRUVideoDaoUtils.insert(new LRUVideoLessonBean("lesson_c", 300));
        // playing lesson_a again makes lesson_b the oldest
        LRUVideoDaoUtils.update(new LRUVideoLessonBean("lesson_a", 400));

        // 50 MB free is not more than the 100 MB needed: one eviction, then the 1000 MB free has
        // room under the device's 3072 MB cache limit
        assertTrue(VideoCacheMemManager.ensureCacheSpace(100, 50, 64000));
        // lesson_b (200) was the lowest time once lesson_a moved to 400, so it goes; lesson_a and
        // lesson_c (300) remain.
        assertNull(LRUVideoDaoUtils.selectByFileName("lesson_b"));
        assertEquals(400, LRUVideoDaoUtils.selectByFileName("lesson_a").getTime());
        assertEquals(2, DatabaseUtils.getLruVideoDao().selectAll().size());
    }

    @Test
    public void withNoRecordLeftTheWholeCacheIsClearedAndThenThereIsRoom() throws Exception {
        DatabaseUtils.clearAllTables();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 64000 * 256, 1000 * 256, 1000 * 256);
        // This file has no LRU record, so only clearing the whole cache directory can remove it.
        File cached = new File(FileConstants.IJK_VIDEO_PATH + "lesson_x/video.download");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[1024]);

        // 50 MB free is below the 100 MB needed and the table is empty, so the cache directory is
        // cleared.
        assertTrue(VideoCacheMemManager.ensureCacheSpace(100, 50, 64000));
        assertFalse(cached.exists());
    }
}
