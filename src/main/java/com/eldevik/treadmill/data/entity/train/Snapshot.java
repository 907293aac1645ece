/*
 * Plain public-field holder for an errno string, snapshot integers and a category count.
 */
package com.eldevik.treadmill.data.entity.train;

public class Snapshot {

    public String errno;
    public int[] snapshots;
    public int category_count;
}
