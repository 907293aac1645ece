package com.eldevik.treadmill.view.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling picker of the setting and device dialogs; the picking is StartFragmentPickView's.
 */
public class PickerView extends StartFragmentPickView {

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextBold(boolean bold) {
        paint.setFakeBoldText(bold);
        invalidate();
    }

    public int getSelectPosition() {
        return selectedIndex;
    }
}
