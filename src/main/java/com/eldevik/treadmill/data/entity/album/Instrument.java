/*
 * Serializable instrument descriptor nested in Album and AlbumDetail, holding an id, a name and an
 * image.
 */
package com.eldevik.treadmill.data.entity.album;

import java.io.Serializable;

public class Instrument implements Serializable {
    public int ins_id;
    public String ins_nm;
    public String ins_image;
}
