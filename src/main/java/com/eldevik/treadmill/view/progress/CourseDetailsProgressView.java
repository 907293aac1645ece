/*
 * Draws a horizontal progress bar as one rounded rectangle with 3 dp corners, filled from the left
 * edge across percentage of the view width, in the colour given to setPaintColor.
 */
package com.eldevik.treadmill.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eldevik.treadmill.utils.ScreenUtils;

public class CourseDetailsProgressView extends View {
    public Paint paint;
    public float percentage = 0;
    public int viewWidth, viewHeight;

    public CourseDetailsProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are the drawing extent; percentage is a fraction of this width, so 0.5 on
        // a 400 px view fills 200 px.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(
                new RectF(0, 0, viewWidth * percentage, viewHeight
                ), ScreenUtils.dp2px(getContext(), 3f), ScreenUtils.dp2px(getContext(), 3f), paint);
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public void setPaintColor(int color) {
        // Does not redraw by itself; the colour appears on the next invalidate, such as the one
        // from setPercentage.
        paint.setColor(color);
    }

}
