package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The spinning loading indicator of the pause dialog; the drawing is QMUI's.
 */
public class QMUILoadingView extends com.qmuiteam.qmui.widget.QMUILoadingView {

    public QMUILoadingView(Context context) {
        super(context);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
