/*
 * Custom view that paints a horizontal bar in two layers. The first is a full-width background
 * with square left and rounded right corners, and the second is a progress fill from the left edge
 * spanning progress times the width. setData stores the fraction and invalidates, onMeasure
 * records the size from the measure specs, and onDraw repaints both layers from those fields with
 * one shared Paint.
 */
package com.eldevik.treadmill.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;

public class ExerciseProgressBar extends View {

    public int progressColor;
    public int backgroundColor;
    public float cornerRadius;

    /**
     * Fraction of the width to fill: 0.5 fills half. Values above 1 are not clamped.
     */
    public float progress;

    public int viewWidth;
    public int viewHeight;

    public Paint paint;

    public ExerciseProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExerciseProgressBar);
        initAttributes(ta);
        ta.recycle();
    }

    public ExerciseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExerciseProgressBar);
        initAttributes(ta);
        ta.recycle();
    }

    public final void initAttributes(TypedArray ta) {
        // The fill color comes from the color resource. Only the background color and the corner
        // radius are read from XML attributes.
        progressColor = ContextCompat.getColor(getContext(), R.color.progress_bar_progress_color);
        backgroundColor = ta.getColor(R.styleable.ExerciseProgressBar_epb_backgroundColor, Color.WHITE);
        // The 3.8 default goes through dp2px; a value read from the attribute is already in pixels.
        cornerRadius = ta.getDimension(R.styleable.ExerciseProgressBar_epb_cornerRadius, ScreenUtils.dp2px(getContext(), 3.8f));

        paint = new Paint();
        paint.setAntiAlias(true);//消除锯齿
        paint.setStyle(Paint.Style.FILL);//填充
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Both branches store the spec size, so viewWidth is the size given by the parent whatever
        // the mode.
        if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        } else {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        } else {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        }

    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        paint.setColor(backgroundColor);

        RectF bgRect = new RectF(0, 0, viewWidth, viewHeight);
        // The plain rectangle stops cornerRadius short of the right edge and squares the left
        // corners. The rounded rectangle over the full area then rounds only the right end.
        canvas.drawRect(0, 0, viewWidth - cornerRadius, viewHeight, paint);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint);
        // reset clears the anti-alias and style settings from initAttributes, so later draws use
        // Paint defaults with only a color set.
        paint.reset();

        paint.setColor(progressColor);

        RectF progressRect = new RectF(0, 0, viewWidth * progress, viewHeight);
        // Same two-shape method at width times progress. With width 200, progress 0.5 and radius
        // 10, the square part spans 0 to 90 and the rounded part 0 to 100.
        canvas.drawRect(0, 0, viewWidth * progress - cornerRadius, viewHeight, paint);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        paint.reset();
    }

    /**
     * 设置进度
     *
     * @param progress 要设置的进度
     */
    public void setData(float progress) {
        // invalidate schedules onDraw, which repaints both layers with the new fraction.
        this.progress = progress;
        invalidate();
    }
}
