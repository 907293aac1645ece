/*
 * Draws a rounded translucent track, then a white rounded fill whose length is progress over
 * maxProgress, then thin dividers where each action ends. setActions turns action durations into
 * fractions of their total. setMaxProgress and setProgress only store values. All three call
 * invalidate, so onDraw repaints from the current state.
 */
package com.eldevik.treadmill.view.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalActionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress bar of a video course: the played share in white over a translucent track, with a
 * divider where each action of the course ends (by the actions' durations).
 */
public class VideoProgressView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public final List<Float> divideRatios = new ArrayList<>();
    /**
     * setMaxProgress keeps this at 1 or more, so the division in onDraw never divides by zero.
     */
    public int maxProgress = 1;
    public int progress;
    /**
     * Two density-independent pixels, converted to screen pixels with the display density.
     */
    public final float dividerWidth;

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerWidth = 2 * getResources().getDisplayMetrics().density;
    }

    public void setActions(List<EllipticalActionBean> actions) {
        divideRatios.clear();
        // Example: durations 60, 120 and 120 give a total of 300 and dividers at 0.2 and 0.6. An
        // empty list or a zero total leaves no dividers.
        int total = 0;
        for (EllipticalActionBean action : actions) {
            total += action.duration;
        }
        int elapsed = 0;
        // No divider after the last action, which ends at the bar's end.
        for (int i = 0; i < actions.size() - 1 && total > 0; i++) {
            elapsed += actions.get(i).duration;
            divideRatios.add(elapsed / (float) total);
        }
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        paint.setColor(Color.argb(51, 255, 255, 255));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The fill is capped at the full width when progress passes maxProgress. Example: progress
        // 30 of 120 fills a quarter of the width.
        rect.set(0, 0, width * Math.min(1f, progress / (float) maxProgress), height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#1A2D44"));
        for (float ratio : divideRatios) {
            float x = width * ratio;
            // Each divider is centred on its ratio point and is drawn on top of both the track and
            // the fill.
            canvas.drawRect(x - dividerWidth / 2f, 0, x + dividerWidth / 2f, height, paint);
        }
    }
}
