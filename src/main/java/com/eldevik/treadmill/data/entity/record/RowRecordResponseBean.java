/*
 * Wraps a list of RowRecordBean under data; getData returns the stored list itself, or null if it
 * was never set.
 */
package com.eldevik.treadmill.data.entity.record;

import com.eldevik.treadmill.data.db.row.RowRecordBean;

import java.util.List;

public class RowRecordResponseBean {
    private List<RowRecordBean> data;

    public List<RowRecordBean> getData() {
        return data;
    }

    public void setData(List<RowRecordBean> data) {
        this.data = data;
    }
}
