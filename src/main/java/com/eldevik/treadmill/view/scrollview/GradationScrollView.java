/*
 * Passes every scroll change of the ScrollView, together with the view itself, to a single
 * listener after the ScrollView's own handling.
 */
package com.eldevik.treadmill.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view reporting every scroll change, so a screen can fade its title bar in with the
 * scroll position.
 */
public class GradationScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Holds only one listener; setting another replaces it.
     */
    public ScrollViewListener scrollViewListener;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Runs the ScrollView's own handling first. The view is passed along so one listener can
        // serve several scroll views.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
