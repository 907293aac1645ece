/*
 * Holds a trigger code and an integer timestamp. getContent maps trigger 2 and trigger 3 to their
 * own integer constants, and every other value, including the default 0, to a third constant.
 */
package com.eldevik.treadmill.data.entity.weight;

public class WeightTrackingEventResponse {

    public int weight_trigger;
    public int timestamp;  // 时间


    public int getContent() {

        int result = 0;

        switch (weight_trigger) {
            case 2:
            result = 2131822394;
                break;
            case 3:
            result = 2131822392;
                break;
            default:
            result = 2131822393;
                break;
        }

        return result;
    }

}
