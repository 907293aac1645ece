/*
 * Draws a loading bar: a translucent white rounded track, with a yellow rounded fill on top whose
 * width is progress times the view width. onDraw paints the track first and the fill second, both
 * with the same Paint. Each draw step resets the paint afterwards, so the next step starts with
 * only anti-aliasing set. Sizes are taken from the measure spec in onMeasure.
 */
package com.eldevik.treadmill.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.ScreenUtils;

/**
 * 加载自定义进度条View
 */
public class LoadingProgressView extends View {

    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    public float progress;
    public int loadingColor;
    public int backgroundColor;
    public int cornerRadius;

    public LoadingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setLoadingProgressListener(LoadingProgressListener l) {
    }

    public interface LoadingProgressListener {

    }

    public final void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        loadingColor = ContextCompat.getColor(getContext(), R.color.yellow);
        // Alpha 51 of 255 is 20 % opacity, so content behind shows through the unfilled part of
        // the track.
        backgroundColor = Color.argb(51, 255, 255, 255);
        // Track and fill share this radius, so the fill's left end matches the track's corners.
        cornerRadius = ScreenUtils.dp2px(getContext(), 2.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Both branches read the spec size, so the recorded size is the same for every measure
        // mode.
        if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
    }

    public final void drawBackground(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        RectF rect = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // Reset clears colour, style and anti-aliasing, so drawProgress has to set its own style
        // and colour, and it does.
        paint.reset();
        paint.setAntiAlias(true);
    }

    public final void drawProgress(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(loadingColor);
        // progress is a fraction, so 0.3 on a 300 px view fills 90 px; the fill shares the track's
        // left and top edges.
        RectF rect = new RectF(0, 0, viewWidth * progress, viewHeight);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);
    }
}
