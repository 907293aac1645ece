/*
 * Carries an Integer-to-Integer map, kept by reference as passed in.
 */
package com.eldevik.treadmill.data.entity.event;

import java.util.Map;

public class SpeedCountEvent {

    public Map<Integer, Integer> map;

    public SpeedCountEvent(Map<Integer, Integer> map) {
        this.map = map;
    }

}
