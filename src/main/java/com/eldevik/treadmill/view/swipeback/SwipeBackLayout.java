/*
 * Lets a drag from the left edge push an activity's content to the right and finish the activity.
 * attachToActivity moves the decor's content into this layout. Touch events go to a
 * ViewDragHelper, whose DragCallback stores the content's left edge and scroll share. onLayout
 * places the content at that stored edge, drawChild dims the area the content uncovers, and
 * computeScroll drives the settle animation started on release.
 */
package com.eldevik.treadmill.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content and lets a drag from the left edge push it off to the right; past
 * a third of the width (or on a fling) the content slides out and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Release past a third of the width slides the content out; release short of it, without a
     * rightward fling, returns it.
     */
    public static final float SCROLL_THRESHOLD = 1f / 3f;
    public static final int SCRIM_COLOR = Color.BLACK;
    /**
     * 0x99 = 153, the scrim alpha when the content has just started to move.
     */
    public static final int SCRIM_MAX_ALPHA = 0x99;

    public Activity activity;
    public View contentView;
    public final ViewDragHelper dragHelper;
    public boolean enableGesture = true;
    public float scrollPercent;
    /**
     * Kept so that a layout pass during a drag or settle leaves the content where the drag put it.
     */
    public int contentLeft;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only drags starting at the left edge are tracked, and tryCaptureView checks the same
        // edge.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // Needed so the drawing code, including the scrim in drawChild, is not skipped.
        setWillNotDraw(false);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Moves the activity's content from the decor view into this layout and puts this layout
     * in its place.
     */
    public void attachToActivity(Activity activity) {
        // Must run after the content view is set, because the decor's first child is taken as the
        // content.
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The window itself is transparent, so the content takes the theme's window background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // A window background of 0 makes getResourceId return 0, which removes the background.
        decorChild.setBackgroundResource(a.getResourceId(0, 0));
        a.recycle();
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        // The layout is added last, so it takes the content's place as the decor's child.
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // ViewDragHelper can lose track of a pointer on multi-touch; the event is left alone.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        // Returning true keeps the rest of the gesture coming to this view, so the drag helper
        // sees every move.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays out only the content, at contentLeft with its measured size, instead of using the
        // frame's own layout.
        if (contentView != null) {
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == contentView && scrollPercent > 0) {
            // Dims the area uncovered left of the content as it slides away.
            int alpha = (int) (SCRIM_MAX_ALPHA * (1 - scrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            // Keeps the colour's RGB and puts the computed alpha in the top byte.
            canvas.drawColor((alpha << 24) | (SCRIM_COLOR & 0xffffff));
            canvas.restore();
        }
        return result;
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing each frame until the settle started in onViewReleased ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content, and only when touched at the left edge, can be dragged.
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the drag helper treat horizontal moves as drags.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the left edge between 0 and the content width: no dragging left and no passing
            // fully off screen.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // Example: left 540 on a 1080 px content gives 0.5.
            scrollPercent = Math.abs((float) left / contentView.getWidth());
            invalidate();
            // Finishes once the content is fully off screen. The zero animations stop a second
            // transition from playing over the slide.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Example on 1080 px: release at 400 (past 360) slides out. Release at 200 slides out
            // only on a rightward fling and otherwise returns to 0.
            int left = xvel > 0 || scrollPercent > SCROLL_THRESHOLD ? releasedChild.getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
