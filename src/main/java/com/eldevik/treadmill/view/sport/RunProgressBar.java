/*
 * Draws a horizontal run bar: a download fill and a progress fill, each a fraction of the width,
 * over a translucent background, topped by divider lines at plan segment boundaries. Callers set
 * the fractions with setDownloadPercents and setData and the segments with setDataList; each
 * setter invalidates to redraw. One Paint is shared by the draw steps and reset after each.
 */
package com.eldevik.treadmill.view.sport;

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
import com.eldevik.treadmill.data.process.sport.ActionModel;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RunProgressBar extends View {


    /**
     * Fractions of the bar width, so 0.5 fills half; they are multiplied by viewWidth without
     * clamping.
     */
    public float progress;
    public float downloadProgress;
    public float cornerRadius;
    public int progressColor;
    public int backgroundColor;
    public int downloadColor;
    public int divideColor;
    public int lineWidth;
    public int viewWidth;
    public int viewHeight;
    public Paint paint;
    /**
     * Each action's share of the plan's total duration, in plan order; null until setDataList
     * runs.
     */
    public List<Float> divideRatios;

    public RunProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RunProgressBar);
        initAttributes(typedArray);
        typedArray.recycle();
    }

    public RunProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RunProgressBar);
        initAttributes(typedArray);
        typedArray.recycle();
    }

    public final void initAttributes(TypedArray typedArray) {
        progressColor = ContextCompat.getColor(getContext(), R.color.color_FFFFFF);
        divideColor = ContextCompat.getColor(getContext(), R.color.color_1A2D44);
        // Dimensions pass through dpToPx. The default background is 51/255, or 20%, white.
        backgroundColor = typedArray.getColor(R.styleable.RunProgressBar_rpb_backgroundColor, Color.argb(51, 255, 255, 255));
        downloadColor = ContextCompat.getColor(getContext(), R.color.color_8BC6E7);
        cornerRadius = ScreenUtils.dpToPx(getContext(), typedArray.getDimension(R.styleable.RunProgressBar_rpb_cornerRadius, 3.8f));
        lineWidth = ScreenUtils.dpToPx(getContext(), typedArray.getDimension(R.styleable.RunProgressBar_rpb_lineWidth, 2f));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        // 设置画笔宽度为1px
        paint.setStrokeWidth(1f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both modes store the spec size, so viewWidth and viewHeight always equal the measured
        // spec sizes that drawing uses.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the progress step repaints the background over the whole bar, so the
        // download fill shows through only as far as the background color is translucent. Dividers
        // come last and sit on top of both fills.
        drawDownload(canvas);
        drawProgress(canvas);
        drawDivides(canvas);
    }

    public final void drawDivides(Canvas canvas) {
        paint.setColor(divideColor);
        if (divideRatios != null && divideRatios.size() > 0) {
            float positionX = 0;
            //最后一个分段不用绘制
            for (int i = 0; i < divideRatios.size() - 1; i++) {
                // Boundaries accumulate: ratios 0.25, 0.5, 0.25 on a 400 px bar place lines at x
                // 100 and 300, each extending lineWidth to the right; the third segment ends at
                // the bar's right edge.
                positionX += viewWidth * divideRatios.get(i);
                canvas.drawRect(positionX, 0, positionX + lineWidth, viewHeight, paint);
            }
        }
        // reset drops the color and antialiasing set in initAttributes; each draw step sets its
        // own color again.
        paint.reset();
    }

    public final void drawProgress(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.reset();
        paint.setColor(progressColor);
        paint.setAntiAlias(true);
        // 绘制圆角矩形
        RectF rectF = new RectF(0, 0, viewWidth * progress, viewHeight);
        // The plain rectangle covers the left end, leaving only the right end rounded. On a 400 px
        // bar at 0.5 with radius 10, it spans 0 to 190 and the rounded rectangle ends at 200.
        canvas.drawRect(0, 0, viewWidth * progress - cornerRadius, viewHeight, paint);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.reset();
    }

    public final void drawDownload(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.reset();
        paint.setColor(downloadColor);
        paint.setAntiAlias(true);
        // 绘制圆角矩形
        RectF rectF = new RectF(0, 0, viewWidth * downloadProgress, viewHeight);
        canvas.drawRect(0, 0, viewWidth * downloadProgress - cornerRadius, viewHeight, paint);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.reset();
    }

    public void setDataList(PlanModel planModel) {
        this.divideRatios = new ArrayList<>();
        // Ratios are float divisions of each action's duration by the total; for example, 300 of
        // 1200 gives 0.25.
        int duration = planModel.getTotalDuration();
        List<ActionModel> actionModels = planModel.getActions();
        for (ActionModel model : actionModels) {
            float ratio = ((float) model.getDuration()) / duration;
            divideRatios.add(ratio);
        }
        invalidate();
    }

    public void setData(float percentage) {
        this.progress = percentage;
        // invalidate schedules onDraw, so the new fraction appears on the next frame.
        invalidate();
    }

    public void setDownloadPercents(float percentage) {
        downloadProgress = percentage;
        invalidate();
    }

}
