package com.eldevik.treadmill.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

/**
 * The scrolling picker of the setting and device dialogs; the picking is StartFragmentPickView's.
 */
public class PickerView extends StartFragmentPickView {

    {
        // The dialogs are white: every item is drawn dark, keeping its alpha (the chosen one opaque).
        paint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
    }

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
