/*
 * Fixed string keys for rows in the cache table, plus a two-value policy that chooses between
 * cached and network data.
 */
package com.eldevik.treadmill.data.db.cache;

public class CacheConstants {

    /**
     * Each constant is an exact-match key, so two uses of the same constant read and overwrite the
     * same row.
     */
    public static final String CACHE_KEY_APP_CONFIG_LOOKUP_DATA="cache_key_app_config_lookup_data";
    public static final String CACHE_KEY_VIDEO_DETAIL_DATA="cache_key_video_detail_data";
    public static final String CACHE_KEY_VIDEO_LESSON_CONFIG_DATA="cache_key_video_lesson_config_data";
    public static final String CACHE_KEY_HOME_PAGE="cache_key_home_page";
    public static final String CACHE_KEY_HOME_MY="cache_key_home_my";
    public static final String CACHE_KEY_ELLIPTICAL_HOME_DATA="cache_key_elliptical_home_data";

    public enum CacheType {
        CACHE_FIRST,//优先加载缓存
        NET_ONLY,//仅使用网络
    }
}
