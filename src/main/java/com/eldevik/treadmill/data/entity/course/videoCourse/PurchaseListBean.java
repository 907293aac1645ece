package com.eldevik.treadmill.data.entity.course.videoCourse;

import java.util.List;

/**
 * Who joined a lesson or album: the number of participants and the first few of them.
 */
public class PurchaseListBean {
    private int count;
    private List<PurchaseBean> purchase;

    public int getCount() {
        return count;
    }

    public List<PurchaseBean> getPurchase() {
        return purchase;
    }

    /**
     * One participant: type 1 is a user (value = user id), any other type a secondary avatar.
     */
    public static class PurchaseBean {
        private int type;
        private int value;

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }
    }
}
