/*
 * Wraps one int item state that the constructor sets and the setter can change later.
 */
package com.eldevik.treadmill.data.entity.finish;

public class ItemData {
    private int item_state;

    public ItemData(int item_state) {
        this.item_state = item_state;
    }

    public int getItem_state() {
        return item_state;
    }

    public void setItem_state(int item_state) {
        this.item_state = item_state;
    }
}
