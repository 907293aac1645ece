/*
 * Lists the three rowing session kinds, with the numeric plan ids that RowPlanModel.getPlanId
 * returns.
 */
package com.eldevik.treadmill.data.model.row;

import java.io.Serializable;

public enum RowSportModel implements Serializable {
    FREE_ROWING,//自由划船

    VIDEO_COURSE_ROWING,//视频划船

    TV_ROWING;//电视划船

    public static final int FREE_ROWING_TYPE = 1001;
    public static final int VIDEO_COURSE_ROWING_TYPE = 1002;
    public static final int TV_ROWING_TYPE = 1003;
}
