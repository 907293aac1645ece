/*
 * Draws a polyline through values spread evenly across the width. Each value's y is its fraction
 * measured up from the plot bottom, then a filled dot is drawn on every point. setData replaces
 * the list, sets the line and dot colour and the info text, then redraws. onDraw reserves margins
 * for the dots and for the text above the last point.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of values given as fractions of the chart height (0 bottom, 1 top), spread evenly
 * across the width, with a dot on each value and an info text above the last one.
 */
public class PolylineView extends View {

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * setData stores the caller's list itself, so later changes to that list appear on the next
     * redraw.
     */
    public List<Float> percentages = new ArrayList<>();
    public String infoText = "";
    public final float density;

    public PolylineView(Context context) {
        this(context, null);
    }

    public PolylineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<Float> percentages, int color, String infoText) {
        this.percentages = percentages;
        this.infoText = infoText;
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = percentages.size();
        if (count == 0) {
            return;
        }
        // Room is left for the dots at the sides and bottom and for the text at the top.
        float radius = 3 * density;
        // Example at density 2, scaledDensity 2 and a 300 x 200 view: radius 6, left 12, top 24 +
        // 18 = 42.
        float left = radius * 2;
        float top = textPaint.getTextSize() + radius * 3;
        // Same example: plot width 300 - 24 = 276 and height 200 - 42 - 12 = 146.
        float width = getWidth() - left * 2;
        float height = getHeight() - top - radius * 2;
        // Same example with 4 values: step 92, so x = 12, 104, 196, 288. A single value has no
        // step and sits centred.
        float step = count > 1 ? width / (count - 1) : 0;
        float lastX = 0;
        float lastY = 0;
        path.reset();
        for (int i = 0; i < count; i++) {
            lastX = count > 1 ? left + step * i : getWidth() / 2f;
            // The fraction is taken from the bottom, so 0.5 gives y = 42 + 146 * 0.5 = 115 in the
            // example. Values outside 0..1 fall outside the plot area.
            lastY = top + height * (1 - percentages.get(i));
            if (i == 0) {
                path.moveTo(lastX, lastY);
            } else {
                path.lineTo(lastX, lastY);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float x = count > 1 ? left + step * i : getWidth() / 2f;
            canvas.drawCircle(x, top + height * (1 - percentages.get(i)), radius, linePaint);
        }
        if (infoText != null && !infoText.isEmpty()) {
            // Centres the text on the last point but keeps it inside the view. An 80 px text on a
            // 300 px view is centred between 40 and 260.
            float textX = Math.min(Math.max(lastX, textPaint.measureText(infoText) / 2), getWidth() - textPaint.measureText(infoText) / 2);
            canvas.drawText(infoText, textX, lastY - radius * 2, textPaint);
        }
    }
}
