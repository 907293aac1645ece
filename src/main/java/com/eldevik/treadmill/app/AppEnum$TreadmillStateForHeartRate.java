package com.eldevik.treadmill.app;

/**
 * The treadmill states that heart-rate handling tells apart.
 */
public enum AppEnum$TreadmillStateForHeartRate {
    RUNNING, PAUSE
}
