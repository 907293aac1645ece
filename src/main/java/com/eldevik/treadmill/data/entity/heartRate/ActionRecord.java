/*
 * Pairs a heart rate reading with a speed, both public and mutable.
 */
package com.eldevik.treadmill.data.entity.heartRate;

public class ActionRecord {
    public int heartRate;
    public float speed;
}
