/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served): a view that
 * keeps its data, axes, legend and description and draws them plainly: grid, axis lines, labels
 * at the ends of each axis, each data set as a line (a smooth curve in CUBIC_BEZIER mode) with its
 * fill, circles and values, and the legend. It draws at once (no animation) and takes no gestures.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {
    private static final String LOG_TAG = "MPAndroidChart";
    private static final int GRID_LINES = 5;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean logEnabled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        if (logEnabled && data != null) {
            Log.i(LOG_TAG, "Data is set: " + data.getDataSets().size() + " data sets, "
                    + data.getEntryCount() + " entries");
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * The ranges are read from the data on every draw, so this only redraws.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The flag is only stored, since this stub handles no touches at all. The library chart drags,
     * zooms and highlights values while touch is on.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * The flag is only stored and nothing pans. The library chart pans with a drag when this and
     * touch are both on.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Draws at once: the stand-in has no animation.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /**
     * Draws at once: the stand-in has no animation.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0 || data.getXMin() > data.getXMax()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setTextAlign(Paint.Align.LEFT);

        // Value range, with the fixed minimums and some room above the highest point.
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin();
        float xMax = Math.max(data.getXMax(), xMin + 1f);
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin();
        float yMax = data.getYMax();
        yMax = yMax <= yMin ? yMin + 1f : yMax + (yMax - yMin) * 0.1f;

        // Content area inside room for the labels and the legend.
        boolean legendShown = legend.isEnabled() && hasLabels();
        float labelHeight = dp(xAxis.getTextSize()) * 1.5f;
        float left = getPaddingLeft() + dp(8) + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? dp(axisLeft.getTextSize()) * 3 : 0);
        float right = getWidth() - getPaddingRight() - dp(8) - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? dp(axisRight.getTextSize()) * 3 : 0);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = getPaddingTop() + dp(8) + (xLabels && !xAtBottom ? labelHeight : 0);
        float bottom = getHeight() - getPaddingBottom() - dp(8) - (xLabels && xAtBottom ? labelHeight : 0)
                - (legendShown ? dp(legend.getTextSize()) * 2 : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        float scaleX = (right - left) / (xMax - xMin);
        float scaleY = (bottom - top) / (yMax - yMin);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // Grid lines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        float xStep = Math.max(xAxis.getGranularity(), (xMax - xMin) / GRID_LINES);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            for (float x = xMin; x <= xMax; x += xStep) {
                float px = left + (x - xMin) * scaleX;
                canvas.drawLine(px, top, px, bottom, paint);
            }
        }
        YAxis gridAxis = axisLeft.isEnabled() ? axisLeft : axisRight;
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            paint.setColor(gridAxis.getGridColor());
            for (int i = 0; i <= GRID_LINES; i++) {
                // The height is split into five equal bands between the ends. The library places
                // its grid lines at rounded label values instead.
                float py = bottom - (bottom - top) * i / GRID_LINES;
                canvas.drawLine(left, py, right, py, paint);
            }
        }

        // Axis lines.
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float py = xAtBottom ? bottom : top;
            canvas.drawLine(left, py, right, py, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            paint.setStrokeWidth(dp(axisRight.getAxisLineWidth()));
            canvas.drawLine(right, top, right, bottom, paint);
        }

        // Labels at both ends of each axis.
        paint.setStyle(Paint.Style.FILL);
        if (xLabels) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            float py = xAtBottom ? bottom + labelHeight : top - labelHeight / 3;
            canvas.drawText(format(xMin), left, py, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(xMax), right, py, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(yMin), left - dp(4), bottom, paint);
            canvas.drawText(format(yMax), left - dp(4), top + paint.getTextSize(), paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            paint.setColor(axisRight.getTextColor());
            paint.setTextSize(dp(axisRight.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(format(yMin), right + dp(4), bottom, paint);
            canvas.drawText(format(yMax), right + dp(4), top + paint.getTextSize(), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);

        // The data sets.
        canvas.save();
        canvas.clipRect(left, top - dp(20), right, bottom);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries == null || entries.isEmpty()) {
                continue;
            }
            path.reset();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < entries.size(); i++) {
                float px = left + (entries.get(i).getX() - xMin) * scaleX;
                float py = bottom - (entries.get(i).getY() - yMin) * scaleY;
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (prevX + px) / 2;
                    path.cubicTo(midX, prevY, midX, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, bottom);
                fill.lineTo(left + (entries.get(0).getX() - xMin) * scaleX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : entries) {
                float px = left + (entry.getX() - xMin) * scaleX;
                float py = bottom - (entry.getY() - yMin) * scaleY;
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    // Each circle is a solid dot. The library by default cuts a white hole in the
                    // middle of each circle.
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(dp(9));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(format(entry.getY()), px, py - dp(6), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
        canvas.restore();

        // The legend: one mark and label per named data set.
        if (legendShown) {
            float x = left;
            float size = dp(legend.getTextSize());
            float py = getHeight() - getPaddingBottom() - dp(8);
            paint.setTextSize(size);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                if (legend.getForm() != Legend.LegendForm.NONE) {
                    paint.setColor(set.getColor());
                    canvas.drawRect(x, py - size, x + size, py, paint);
                    x += size * 1.5f;
                }
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, py, paint);
                x += paint.measureText(set.getLabel()) + size * 1.5f;
            }
        }
    }

    private boolean hasLabels() {
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
