/*
 * Per-album status attached to each AlbumLesson, with int flags for completion, subscription and
 * newness.
 */
package com.eldevik.treadmill.data.entity.album;

import java.io.Serializable;

public class AlbumInfo implements Serializable {
    public int album_id;
    public int rest_days;
    public int access_level;
    public int is_completed;
    public int is_subscribed;
    public int is_new;
}
