/*
 * Stand-in for the iFlytek speech SDK's InitListener (com.iflytek.cloud, not served): the outcome
 * of starting an engine.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
