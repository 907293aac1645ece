package com.eldevik.treadmill.app;

/**
 * Heart-rate trend states; the transitions between them are decided by the callers.
 */
public enum AppEnum$HeartRateState {
    NORMAL, INCREASE, REDUCED
}
