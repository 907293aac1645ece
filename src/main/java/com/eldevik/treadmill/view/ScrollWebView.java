/*
 * Passes every scroll change of the WebView to a single listener, after the WebView's own
 * handling.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView reporting its scroll changes, so a screen can fade its title bar with the scroll.
 */
public class ScrollWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int left, int top, int oldx, int oldy);
    }

    /**
     * Holds only one listener; setting another replaces it, and null stops the reports.
     */
    public OnScrollChangeListener onScrollChangeListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldl, int oldt) {
        // The superclass runs first, so the listener sees a view that has finished its own scroll
        // handling.
        super.onScrollChanged(left, top, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(left, top, oldl, oldt);
        }
    }
}
