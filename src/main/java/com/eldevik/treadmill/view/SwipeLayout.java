/*
 * Lets a child view be dragged sideways inside a RelativeLayout and posts a ShowPauseWindowEvent
 * on the EventBus when the child is pulled far enough to the right. A ViewDragHelper does the
 * tracking: onInterceptTouchEvent and onTouchEvent feed it events, and its callback clamps the
 * child's position, fires the event and recenters the child on release. lastShowTime is kept
 * across drags, so the event fires at most once per second.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.event.ShowPauseWindowEvent;
import com.eldevik.treadmill.utils.ScreenUtils;

import de.greenrobot.event.EventBus;

public class SwipeLayout extends RelativeLayout {

    /**
     * Built in the constructor with sensitivity 1.0 and a callback that lets any child be
     * captured.
     */
    public ViewDragHelper dragHelper;

    /**
     * 是否允许滚动
     */
    public boolean mScrollable;
    /**
     * Time in milliseconds of the last posted event; it starts at 0 so the first drag can fire.
     */
    public long lastShowTime = 0l;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return true;
            }
            //水平方向的拖动
            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Leftward positions are pinned at the left edge, so the child only moves to the
                // right.
                if (left < 0) {
                    return 0;
                }
                //1秒内不重复弹出暂停窗口
                if (System.currentTimeMillis() - lastShowTime < 1000) {
                    // Returning 0 here also snaps the child back to the left edge for the rest of
                    // that second, so a drag past 300 px jumps back to 0 on its next move.
                    return 0;
                }

                //右滑超过300像素时弹出暂停窗口
                if (left > 300) {
                    EventBus.getDefault().post(new ShowPauseWindowEvent());
                    lastShowTime = System.currentTimeMillis();
                }

                return left;
            }
            //垂直方向的拖动
            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // Ignores top and keeps the child vertically centered: with a layout height of 800
                // and a child height of 200 it always returns 300.
                return (SwipeLayout.this.getHeight()-child.getHeight())/2;
            }
            //松手后回到屏幕水平居中的位置
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                //left,top,right,bottom
                int screen = ScreenUtils.getScreenWidth(AppHolder.getInstance());
                // Centers against the screen width, not this layout's width: a screen of 1080 and
                // a child of 600 give left 240 and right 840.
                int left = (screen - releasedChild.getWidth())/2;
                int top = (SwipeLayout.this.getHeight()-releasedChild.getHeight())/2;
                int right = (releasedChild.getWidth()+screen)/2;
                int botton = top+releasedChild.getHeight();
                releasedChild.layout(left,top,right,botton);
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拖到了当前的控件上
        dragHelper.processTouchEvent(event);
        // When scrolling is disabled this returns false, so a down event is left unconsumed and
        // the framework stops sending this view the rest of that gesture.
        return mScrollable;
    }

    /**
     * 设置是否允许拖动
     * @param scrollable
     */
    public void setSwipeLayouIsScroll(boolean scrollable) {
        mScrollable = scrollable;
    }

}
