/*
 * Draws one date cell of a course calendar from a CourseCalendarData. Nothing is painted until
 * data is set. After that, a selected date gets a green circle, and the day of the month is drawn
 * centred: white when selected, green when its status is 1 and black otherwise. onMeasure records
 * the cell size from the measure specs, and drawText resets the shared paint after use.
 */
package com.eldevik.treadmill.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.currentDetail.CourseCalendarData;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.Calendar;

public class CalendarView extends View {
    /**
     * dp sizes are converted once at construction; the colours come from the application context.
     */
    public final int textSize = ScreenUtils.dp2px(getContext(),14.7f);
    public final int selectedColor = ContextCompat.getColor(AppHolder.getContext(),R.color.colorWhite);
    public final int normalColor =ContextCompat.getColor(AppHolder.getContext(),R.color.colorBlack);
    public final int todayColor =ContextCompat.getColor(AppHolder.getContext(),R.color.colorGreenP);
    public final int selectedCircleColor = ContextCompat.getColor(AppHolder.getContext(),R.color.colorGreenP);
    public final int radius = ScreenUtils.dp2px(getContext(),17);
    public final int strokeWidth = ScreenUtils.dp2px(getContext(),1);

    public Paint paint;
    public CourseCalendarData calendarData;
    public int measuredHeight;
    public int measuredWidth;

    public CalendarView(Context context) {
        super(context);
        this.initPaint();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaint();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        if(calendarData !=null){
            //单选圈
            drawSelection(canvas);
            //日期文本
            drawText(canvas);
        }
    }

    public final void drawText(Canvas canvas) {
        paint.setAntiAlias(true);
        Rect rect = new Rect();
        // getDay is treated as seconds: formatDay multiplies it by 1000 and reads the day of the
        // month in the default time zone.
        String text = formatDay(calendarData.getDay());
        // Selection takes precedence over status, so a selected date is drawn white on its circle
        // whatever its status.
        if (calendarData.isSelected()) {
            paint.setColor(selectedColor);
        } else {
            if (calendarData.getStatus() == 1) {
                paint.setColor(todayColor);
            } else {
                paint.setColor(normalColor);
            }

        }
        // Fake bold lasts for this draw only, because the reset below clears it.
        paint.setFakeBoldText(true);
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), rect);
        int textWidth = measureText(paint, text);
        int textHeight = rect.height();

        // x centres the rounded glyph widths; y is a baseline that splits the leftover height
        // evenly, e.g. a 48-pixel cell with 16-pixel-high text gives 48 - 16 = 32.
        canvas.drawText(text,
                (measuredWidth - textWidth) / 2,
                measuredHeight - (measuredHeight - textHeight) / 2, paint);
        paint.reset();
    }

    public static String formatDay(long timestampSeconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampSeconds*1000);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(day);
    }

    /**
     * Rounds each glyph width up before summing; returns 0 for null or empty text.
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

    public final void drawSelection(Canvas canvas) {
        paint.setAntiAlias(true);
        // Unselected dates get no circle, only text.
        if(calendarData.isSelected()){
            drawCircle(canvas,selectedCircleColor);
        }
    }

    public final void drawCircle(Canvas canvas, int color) {
        paint.setColor(color);
        // The radius is reduced by the stroke width, so with 17 dp and 1 dp the circle is 16 dp,
        // centred in the cell.
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, radius - strokeWidth, paint);
    }

    /**
     * Requests a redraw at once; with null data, onDraw paints nothing.
     */
    public void setCourseCalendarData(CourseCalendarData data){
        this.calendarData = data;
        invalidate();
    }
}
