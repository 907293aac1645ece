/*
 * Extends BaseRunTogetherData with the values reported when a run-together session finishes: a
 * timestamp, record id, plan type and name, an order value and the end start time. All of these
 * fields are private and are read through getters. plan_name and order have no setters in this
 * class, so code outside it can only read them.
 */
package com.eldevik.treadmill.data.entity.lab;

public class RunTogetherFinishData extends BaseRunTogetherData {

    private int timestamp;

    private int record_id;

    private int plan_type;

    private int end_start_time; // 结束的开始时间

    private String plan_name;

    private int order;


    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public int getEnd_start_time() {
        return end_start_time;
    }

    public void setEnd_start_time(int end_start_time) {
        this.end_start_time = end_start_time;
    }

    /**
     * Read-only accessor: this class declares no setter for plan_name.
     */
    public String getPlan_name() {
        return plan_name;
    }

    /**
     * Read-only accessor: this class declares no setter for order.
     */
    public int getOrder() {
        return order;
    }
}
