/*
 * Draws a rounded green bar with ten blue chevron marks across it. Every constructor chains to the
 * three-argument one, which computes the mark positions and prepares both paints before any
 * drawing. onDraw paints the bar first and the marks over it, using the fixed viewHeight and the
 * screen width rather than the measured size.
 */
package com.eldevik.treadmill.ui.demo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TestView extends View {

    public Paint fillPaint;
    public Paint strokePaint;

    public List<Integer> nodePositions = new ArrayList<>();

    public int screenWidth = 0;
    public int viewHeight = 60;

    public final void initNodes() {
        screenWidth = ScreenUtils.getScreenWidth();
        // Spacing is a fifteenth of the screen width, offset by 100 px: on a 1080 px screen the
        // step is 72, and the ten marks sit at x = 100, 172, … 748.
        int oneNode = screenWidth / 15;
        for (int i = 0; i < 10; i++) {
            nodePositions.add(i * oneNode + 100);
        }
    }

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.green_2EC137));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(20);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_3344D9));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
    }

    public final void initPlaceholder() {

    }

    public TestView(Context context) {
        this(context, null);
    }

    public TestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNodes();
        initPlaceholder();
        initPaints();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d("TestView", "onLayout: " + left + "::" + top + "::" + right + "::" + bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawNodeLines(canvas);
    }

    public final void drawNodeLines(Canvas canvas) {
        // With viewHeight 60, middle is 30. Each mark is two 20 px lines, from (x-20, -5) to (x,
        // 35) and from (x-20, 65) to (x, 25), which cross just before x. Their outer ends reach
        // past the bar's 0 to 60 height.
        int middle = viewHeight / 2;
        for (Integer nodeX : nodePositions) {
            canvas.drawLine(nodeX - 20, -5, nodeX, middle + 5, strokePaint);
            canvas.drawLine(nodeX - 20, viewHeight + 5, nodeX, middle - 5, strokePaint);
        }
    }

    public final void drawBackground(Canvas canvas) {
        // A corner radius of 30 is half the 60 px height, so the bar's ends are semicircles; it
        // runs from x 20 to 60 px short of the screen width.
        canvas.drawRoundRect(20, 0, screenWidth - 60, viewHeight, 30, 30, fillPaint);
    }
}
