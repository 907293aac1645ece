/*
 * Plain holder for one histogram view: integer bar values, a remaining value, an order index and a
 * text label, reachable both as public fields and through getter and setter pairs.
 */
package com.eldevik.treadmill.data.process.sport;

import java.util.ArrayList;

public class HistogramViewData {
    public ArrayList<Integer> values = new ArrayList<>();
    public int remainingValue = 0;
    public int order = 0;
    public String text = "";

    public ArrayList<Integer> getValues() {
        return values;
    }

    public void setValues(ArrayList<Integer> values) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // through here.
        this.values = values;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRemainingValue() {
        return remainingValue;
    }

    public void setRemainingValue(int remainingValue) {
        this.remainingValue = remainingValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
