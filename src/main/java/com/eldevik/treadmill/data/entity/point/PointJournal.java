/*
 * One journal row of point activity: when it happened, the event id, a parameter and the points
 * involved.
 */
package com.eldevik.treadmill.data.entity.point;

public class PointJournal {
    public int timestamp;
    public int event_id;
    public int param;
    public int point;
}
