package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that the running screen moves along with the run; the user may still
 * drag it.
 */
public class AutoScrollView extends HorizontalScrollView {

    public AutoScrollView(Context context) {
        super(context);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls to x at once; positions past either end stop at the end.
     */
    public void scrollToX(int x) {
        scrollTo(x, 0);
    }
}
