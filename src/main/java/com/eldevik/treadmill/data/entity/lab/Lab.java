package com.eldevik.treadmill.data.entity.lab;

/**
 * One lab project: its code and state (0 and 1 pick the page the lab fragment shows).
 */
public class Lab {
    private int project_code;
    private int state;

    public int getProject_code() {
        return project_code;
    }

    public int getState() {
        return state;
    }
}
