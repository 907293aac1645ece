/*
 * Pairs a step count with a date string; both fields are private, and the class declares no
 * accessors or constructors.
 */
package com.eldevik.treadmill.data.entity.health;

public class TotalSteps {

    private int steps;
    private String date;
}
