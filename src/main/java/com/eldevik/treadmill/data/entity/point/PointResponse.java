/*
 * Response body for a point query: an error code string, a points total, a timestamp, an offset
 * and an array of journal rows.
 */
package com.eldevik.treadmill.data.entity.point;

public class PointResponse {
    public String errno;
    public int point;
    public int timestamp;
    public int offset;
    public PointJournal[] data;
}
