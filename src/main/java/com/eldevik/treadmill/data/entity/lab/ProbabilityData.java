/*
 * Holds a server result code and message with a list of entries, each pairing an action type, step
 * and max count with a float probability.
 */
package com.eldevik.treadmill.data.entity.lab;

import java.util.List;

public class ProbabilityData {
    public String resultCode;
    public String resultMsg;
    public List<DataBean> data;

    public static class DataBean {
        public int max_count;
        public int step;
        public int action_type;
        public float probability;
    }
}
