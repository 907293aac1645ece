/*
 * Album list payload: a timestamp alongside the Album entries in data.
 */
package com.eldevik.treadmill.data.entity.album;

import java.util.List;

public class AlbumListResponseBean {
    public int timestamp;
    public List<Album> data;
}
