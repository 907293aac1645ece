/*
 * Draws a vertical dashed line down the left edge of the view, repeating a short segment every
 * interval pixels over its measured height. Color, gap and dash length get defaults in the
 * constructors and can be changed through the setters, and the next onDraw picks up the new
 * values.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VerticalDashLine extends View {
    public int color;
    public int interval ;
    public int dashLength;
    public Paint paint;

    public VerticalDashLine(Context context) {
        super(context);
        // The color must be set before initPaint, which copies it into the paint.
        color = Color.rgb(200, 200, 200);
        interval = 15; //间隔
        dashLength = 6; //虚线线段长度
        initPaint(context);
    }

    public VerticalDashLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDashLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = Color.rgb(200, 200, 200);
        interval = 15; //间隔
        dashLength = 6; //虚线线段长度
        initPaint(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedMinWidth = 3;
        int suggestedMinHeight = 100;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only an exact size is taken from the parent; otherwise the view asks for 3 by 100
        // pixels, whatever the parent's limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            suggestedMinWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY){
            suggestedMinHeight = heightSize;
        }
        setMeasuredDimension(suggestedMinWidth,suggestedMinHeight);
    }

    public final void initPaint(Context context){
        paint = new Paint();
        paint.setStrokeWidth(3);
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index = 0;
        // interval must be positive, or index never advances. With a height of 100 the defaults
        // start dashes at 0, 15, 30 and so on up to 90, seven in all, the last one ending at 96.
        while(index < this.getMeasuredHeight()){
            canvas.drawLine(0,index,0,index + dashLength,paint);
            index += interval;
        }

    }

    public void setColor(int color) {
        this.color = color;
        // The paint is updated as well, since onDraw reads the color only through it.
        paint.setColor(color);
    }

    public void setInterval(int interval) {
        // Neither this setter nor setDashLength requests a redraw; the value applies from the next
        // onDraw.
        this.interval = interval;
    }

    public void setDashLength(int dashLength) {
        this.dashLength = dashLength;
    }
}
