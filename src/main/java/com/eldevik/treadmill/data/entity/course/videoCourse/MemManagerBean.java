/*
 * Holds two sizes, a video cache size and a ROM size, as private int fields behind getters and
 * setters.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

/**
 * 内存存储实体类
 */

public class MemManagerBean {
    private int video_cache_size;
    private int rom_size;

    /**
     * Returns the int field widened to long, while the setter only accepts an int, so no value
     * above Integer.MAX_VALUE can be stored despite the long return type.
     */
    public long getRom_size() {
        return rom_size;
    }

    public void setRom_size(int rom_size) {
        this.rom_size = rom_size;
    }

    public long getVideo_cache_size() {
        return video_cache_size;
    }

    public void setVideo_cache_size(int video_cache_size) {
        this.video_cache_size = video_cache_size;
    }
}
