package com.eldevik.treadmill.data.entity.course.videoCourse;

import java.util.List;

/**
 * The membership plans on sale.
 */
public class VipInfoListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One plan: name, length in days, price and original price in cents, and the pay_plan id an
     * order is made for. selected is the screen's own state.
     */
    public static class ListBean {
        private String name;
        private int days;
        private int price;
        private int original_price;
        private int pay_plan;
        private boolean selected;

        public String getName() {
            return name;
        }

        public int getDays() {
            return days;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public int getPay_plan() {
            return pay_plan;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
