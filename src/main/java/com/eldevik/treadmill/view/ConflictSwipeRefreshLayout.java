/*
 * Decides for each gesture whether the refresh layout may intercept it. The down position is
 * stored; once a move goes past the touch slop and is more sideways than vertical, the gesture is
 * marked horizontal and left to the children until it ends.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * SwipyRefreshLayout that leaves mostly horizontal drags to its children (banners, horizontal
 * lists), so they do not start a refresh.
 */
public class ConflictSwipeRefreshLayout extends SwipyRefreshLayout {

    public final int touchSlop;
    public float startX;
    public float startY;
    public boolean horizontalDrag;

    public ConflictSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ConflictSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop, in pixels for this context, is the distance a finger must travel before
        // a move counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    // Once marked horizontal, the gesture stays with the children even if the
                    // finger later moves vertically.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Both conditions must hold: with slop 16, dx=20 and dy=5 is horizontal, while
                // dx=20 and dy=25 goes on to the refresh layout.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                // Up, cancel and any other action reset the flag before super sees the event.
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
