package com.eldevik.treadmill.data.entity.album;

/**
 * The equipment entry shared by both Album and AlbumDetail.
 */
public class Instrument {
    public int ins_id;
    public String ins_nm;
    public String ins_image;
}
