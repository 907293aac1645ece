/*
 * Holds a public list of EllipticalRecordBean under data.
 */
package com.eldevik.treadmill.data.entity.record.elliptical;

import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;

import java.util.List;

public class EllipticalRecordResponseBean {
    public List<EllipticalRecordBean> data;
}
