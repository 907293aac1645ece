/*
 * Adds an elastic edge drag to a ScrollView. While the content sits at its top or bottom scroll
 * limit, finger moves shift the first child by a third of their distance, and lifting the finger
 * snaps it back with a short animation. originalRect holds the child's bounds from before the drag
 * and is empty while no drag offset exists; hasOffset and restoreLayout rely on that. Scroll
 * position changes are also passed on to an optional listener.
 */
package com.eldevik.treadmill.view.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    /**
     * First child, set once inflation finishes; it stays null when the layout has no child, and
     * then touches go straight to ScrollView.
     */
    public View childView;
    public Rect originalRect = new Rect();
    public float lastTouchY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // With a child present, handleTouch runs first and ScrollView still gets the same event,
        // so normal scrolling continues alongside the shift.
        if (childView == null) {
            return super.onTouchEvent(ev);
        } else {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (hasOffset()) {
                    restoreLayout();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float preY = lastTouchY;
                float nowY = ev.getY();
                // The cast applies to the difference before dividing, and integer division
                // truncates toward zero. A move from y 100 to 130 gives -30 / 3 = -10, so the
                // layout below moves the child down 10 px; moves under 3 px give 0.
                int deltaY = (int) (preY - nowY) / 3;
                lastTouchY = nowY;
                if (isAtScrollEdge()) {
                    // The first move at an edge only records the resting bounds, so the rect never
                    // holds a shifted position.
                    if (originalRect.isEmpty()) {
                        originalRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                    } else {
                        //滚动布局来实现滚动效果
                        childView.layout(childView.getLeft(), childView.getTop() - deltaY, childView.getRight(), childView.getBottom() - deltaY);
                    }
                }
                break;
        }
    }

    /**
     * UI界面回调
     */
    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 恢复布局
     */
    public void restoreLayout() {
        // 移动动画
        TranslateAnimation ta = new TranslateAnimation(0, 0, childView.getTop(), originalRect.top);
        ta.setDuration(200);
        childView.startAnimation(ta);
        // The child jumps back to its recorded bounds while the animation plays from the current
        // top. Clearing the rect last makes hasOffset false, so the next edge drag records fresh
        // bounds.
        childView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    public boolean hasOffset() {
        return !originalRect.isEmpty();
    }

    /**
     * 是否到顶部或者底部
     */
    public boolean isAtScrollEdge() {
        // offset is the largest scroll value: for a 1500 px child in a 1000 px view, the edges are
        // scrollY 0 and 500.
        int offset = childView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY == offset;
    }
}
