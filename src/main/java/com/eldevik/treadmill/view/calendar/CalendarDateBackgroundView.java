/*
 * Draws one calendar day cell from a DisplayedCalendarDay. onMeasure records the cell size, and
 * onDraw paints in order a menstrual-cycle band, a solid status circle over it, the day's text
 * centred in the cell, and a marker image below the text when the run status is 1. Each step
 * configures the shared paint and resets it at the end, so no colour or text size leaks into the
 * next step. setDisplayedCalendarDay swaps in a new day and forces a redraw; until then the view
 * shows a day built from the current time.
 */
package com.eldevik.treadmill.view.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.calendar.DisplayedCalendarDay;
import com.eldevik.treadmill.utils.ScreenUtils;

public class CalendarDateBackgroundView extends View {


    /**
     * Sizes are converted from dp once, when the view is built; the colours are resolved through
     * the application context rather than the view's own.
     */
    public final int textSize = ScreenUtils.dp2px(getContext(), 13.3f);
    public final int circleRadius = ScreenUtils.dp2px(getContext(), 20);
    public final int strokeWidth = ScreenUtils.dp2px(getContext(), 1);
    public final int greenColor = ContextCompat.getColor(AppHolder.getContext(), R.color.colorGreenP);
    public final int pinkColor = ContextCompat.getColor(AppHolder.getContext(), R.color.colorPinkP);
    public final int grayColor = ContextCompat.getColor(AppHolder.getContext(), R.color.colorNoRunDay);
    public final int menstrualColor = ContextCompat.getColor(AppHolder.getContext(), R.color.colorPinkMenstrualT);

    public Paint paint;
    public DisplayedCalendarDay day;
    /**
     * Set from the raw spec sizes in onMeasure; every drawing position is computed from them.
     */
    public int measuredHeight;
    public int measuredWidth;


    public CalendarDateBackgroundView(Context context) {
        super(context);
        this.day = new DisplayedCalendarDay(System.currentTimeMillis());
        this.initPaint();
    }

    public CalendarDateBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.day = new DisplayedCalendarDay(System.currentTimeMillis());
        this.initPaint();
    }

    public CalendarDateBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.day = new DisplayedCalendarDay(System.currentTimeMillis());
        this.initPaint();
    }

    public final void initPaint() {
        this.paint = new Paint();
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the circle from drawBackground covers the middle of the band, and the
        // text and marker are painted on top of both.
        drawBackground(canvas);
        drawText(canvas);
        drawMarker(canvas);
    }

    public final void drawMarker(Canvas canvas) {
        if (day.getRun_status() == 1) {
            DisplayedCalendarDay.CircleBackground background = day.getCircleBackground();
            Bitmap marker;
            // On a solid green or pink circle, the erased icon replaces the usual marker.
            if (background == DisplayedCalendarDay.CircleBackground.SOLID_GREEN_CIRCLE ||
                    background == DisplayedCalendarDay.CircleBackground.SOLID_PINK_CIRCLE) {
                marker = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar_erased);
            } else {
                marker = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar_marker);
            }
            // The marker is centred horizontally, with its top half the text size below the
            // vertical centre; for example, a 60-pixel cell with a 20-pixel text size puts the top
            // at 30 + 10 = 40.
            int left = (measuredWidth - marker.getWidth()) / 2;
            int top = measuredHeight / 2 + textSize / 2;
            canvas.drawBitmap(marker, left, top, paint);
        }
        paint.reset();
    }

    public final void drawBackground(Canvas canvas) {
        // After a reset the paint style is fill, so the band and circles are drawn solid.
        paint.setAntiAlias(true);

        //经期背景带
        switch (day.getMenstrualCycleBackground()) {
            case MENSTRUAL_CYCLE_START:
                drawStartBackground(canvas);
                break;
            case MENSTRUAL_CYCLE_END:
                drawEndBackground(canvas);
                break;
            case MENSTRUAL_CYCLE_MIDDLE:
                drawMiddleBand(canvas);
                break;
            default:
                break;
        }

        //用正圆覆盖中间band
        DisplayedCalendarDay.CircleBackground circleBackground = day.getCircleBackground();
        // Other circle values draw nothing and leave the band, if any, visible behind the text.
        switch (circleBackground) {
            case SOLID_GREEN_CIRCLE:
                drawSolidCircle(canvas, greenColor);
                break;
            case SOLID_PINK_CIRCLE:
                drawSolidCircle(canvas, pinkColor);
                break;
            case SOLID_GRAY_CIRCLE:
                drawSolidCircle(canvas, grayColor);
                break;
            default:
                break;
        }
        paint.reset();
    }

    public final void drawText(Canvas canvas) {
        paint.setAntiAlias(true);
        Rect rect = new Rect();
        paint.setColor(day.getTextColor());
        paint.setTextSize(textSize);
        paint.getTextBounds(day.getText(), 0, day.getText().length(), rect);
        int textWidth = measureText(paint, day.getText());
        int textHeight = rect.height();

        // x centres the summed glyph width; y is a baseline that splits the leftover height
        // evenly, e.g. a 60-pixel cell with 14-pixel-high text gives 60 - 23 = 37.
        canvas.drawText(day.getText(),
                (measuredWidth - textWidth) / 2,
                measuredHeight - (measuredHeight - textHeight) / 2, paint);
        paint.reset();
    }


    /**
     * Rounds each glyph width up before summing, so the total is never below the raw widths' sum;
     * null or empty text gives 0.
     */
    public static int measureText(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * A full-width strip as tall as the circle's diameter, so adjacent middle days join into one
     * continuous band.
     */
    public final void drawMiddleBand(Canvas canvas) {
        paint.setColor(menstrualColor);
        canvas.drawRect(0, measuredHeight / 2 - circleRadius, measuredWidth,
                measuredHeight / 2 + circleRadius, paint);
    }

    /**
     * For the end day, the circle plus a strip from the left edge to the centre closes the band
     * with a rounded right end.
     */
    public final void drawEndBackground(Canvas canvas) {
        paint.setColor(menstrualColor);
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, circleRadius, paint);
        canvas.drawRect(0, measuredHeight / 2 - circleRadius, measuredWidth / 2,
                measuredHeight / 2 + circleRadius, paint);
    }

    /**
     * The start day mirrors the end day: the strip runs from the centre to the right edge, leaving
     * a rounded left end.
     */
    public final void drawStartBackground(Canvas canvas) {
        paint.setColor(menstrualColor);
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, circleRadius, paint);
        canvas.drawRect(measuredWidth / 2, measuredHeight / 2 - circleRadius, measuredWidth,
                measuredHeight / 2 + circleRadius, paint);
    }

    public final void drawSolidCircle(Canvas canvas, int color) {
        paint.setColor(color);
        // The radius shrinks by the stroke width, so the status circle sits one dp inside the
        // band's edges.
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, circleRadius - strokeWidth, paint);
    }

    public void setDisplayedCalendarDay(DisplayedCalendarDay day){
        this.day = day;
        invalidate();
    }

}
