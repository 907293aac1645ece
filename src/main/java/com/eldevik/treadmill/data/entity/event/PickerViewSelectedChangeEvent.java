/*
 * Reports a picker selection change with one read-only flag telling whether the current selection
 * is the initial one.
 */
package com.eldevik.treadmill.data.entity.event;

public class PickerViewSelectedChangeEvent {

    private boolean isCurrentSelectedInitialSelected;

    public PickerViewSelectedChangeEvent(boolean isCurrentSelectedInitialSelected) {
        this.isCurrentSelectedInitialSelected = isCurrentSelectedInitialSelected;
    }

    public boolean isCurrentSelectedInitialSelected() {
        return isCurrentSelectedInitialSelected;
    }
}
