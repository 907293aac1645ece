/*
 * Carries one int c. The constructor always replaces the -1 default.
 */
package com.eldevik.treadmill.data.entity.event;

public class CNumberEvent {
    public int c = -1;

    public CNumberEvent(int c) {
        this.c = c;
    }
}
