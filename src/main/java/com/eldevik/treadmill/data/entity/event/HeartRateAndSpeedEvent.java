/*
 * Carries an Integer-to-Integer map, stored by reference as passed.
 */
package com.eldevik.treadmill.data.entity.event;

import java.util.Map;

public class HeartRateAndSpeedEvent {
    public Map<Integer, Integer> map;

    public HeartRateAndSpeedEvent(Map<Integer, Integer> map) {
        this.map = map;
    }
}
