/*
 * Draws one user's daily distances as a bar chart, with a distance label above each bar and an
 * MM-dd date below it. setData stores the list and its largest distance, then invalidates. onDraw
 * runs drawBars first, because drawBars computes the slot width and maximum bar height that both
 * label steps reuse. A white mask is drawn last and covers the top of the view by the fraction
 * animationProgress. playEntranceAnimation sweeps that fraction from 1 to 0, so the chart is
 * uncovered from the bottom up.
 */
package com.eldevik.treadmill.view.histogram;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.data.entity.userinfo.OtherUserBar;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 勋章墙其他用户柱状图
 */
public class OtherUserMedalHistogramView extends View {

    //普通文字大小
    public static float smallTextSize;
    //最大值文字大小
    public static float largeTextSize;
    //每个柱状图中的上方数值与柱状图偏移量
    public static float labelOffset;
    //每个柱状图中的上方数值与柱状图水平偏移
    public static float labelSpacing;
    //每个柱状图中的日期与X轴的偏移
    public static float bottomMargin;

    /**
     * Shared by every draw step. drawBars and drawDateLabels call reset() on it, so each step must
     * set its own colour, text size and typeface before drawing.
     */
    public Paint paint;

    /**
     * Both come straight from the measure spec in onMeasure, and all bar and label positions are
     * scaled from them.
     */
    public int viewHeight;
    public int viewWidth;

    //自适应的每个柱状图的宽度(consider the space)
    public int barSlotWidth;
    //每个柱状图的最大高度
    public int barMaxHeight;

    public float barTop;
    public float barRight;
    public float cornerRadius;

    /**
     * These are scratch values that each draw method rewrites for every bar; they carry nothing
     * from one call to the next.
     */
    public float barLeft;
    public float dateBaselineY;

    //时间格式 （月-日）
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

    //图标数据
    public List<OtherUserBar> barList;
    //数据中的最大值
    public int maxDistance;

    public OtherUserMedalHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public OtherUserMedalHistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    /**
     * This also writes the static text sizes and offsets, so all instances share the values
     * computed by whichever instance was constructed last.
     */
    public final void initDimensions() {
        cornerRadius = ScreenUtils.dp2px(getContext(), 2);
        bottomMargin = ScreenUtils.dp2px(getContext(), 20);
        smallTextSize = ScreenUtils.sp2px(getContext(), 9);
        largeTextSize = ScreenUtils.sp2px(getContext(), 11);
        labelOffset = ScreenUtils.dp2px(getContext(), 6);
        labelSpacing = ScreenUtils.dp2px(getContext(), 1);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#000000"));
    }

    /**
     * Fraction of the height hidden by the white mask: 1 hides the whole chart and 0 hides
     * nothing. It stays 0 until playEntranceAnimation runs, so without the animation the chart is
     * fully visible.
     */
    public float animationProgress;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Both branches read the spec size, so the size offered by the parent is used whatever the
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
        // Nothing is drawn until setData has stored a list. drawBars must come first because it
        // sets barSlotWidth and barMaxHeight, and the mask must come last so it covers bars and
        // labels alike.
        if (barList != null) {
            drawBars(canvas);
            drawDateLabels(canvas);
            drawDistanceLabels(canvas);
            drawBackground(canvas);
        }
    }

    /**
     * 绘制动画遮罩
     *
     * @param canvas
     */
    public final void drawBackground(Canvas canvas) {
        paint.setColor(Color.parseColor("#ffffff"));
        // For example, with progress 0.25 and height 400 the mask covers y 0 to 100, which hides
        // the top quarter, including the tallest labels.
        canvas.drawRect(0, 0, viewWidth, viewHeight * animationProgress, paint);
    }

    /**
     * 绘制图表顶部
     *
     * @param canvas
     */
    public final void drawDistanceLabels(Canvas canvas) {
        Rect rect = new Rect();
        // The filter turns anti-aliasing on for every paint drawn through this canvas, because
        // paint.reset() in the earlier steps has cleared the paint's own flag.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG));
        paint.setColor(ContextCompat.getColor(getContext(), 2131034319));
        for (int i = 0; i < barList.size(); i++) {
            String distance = MileUtils.getInstance().formatMeterDistance(barList.get(i).distance, true);
            // Bar i sits in odd slot 2i+1 of fifteen. With a width of 1500 each slot is 100, so
            // bar 0 spans 100–200, bar 6 spans 1300–1400, and an eighth bar would start at the
            // right edge.
            barLeft = barSlotWidth * (i * 2 + 1);
            // Integer division. A divisor of at least 1 keeps an all-zero list at zero height.
            barTop = viewHeight - bottomMargin - (barMaxHeight * barList.get(i).distance) / Math.max(maxDistance, 1);
            // Every bar whose distance equals the maximum gets the larger bold label. Ties are
            // therefore all bold, and in an all-zero list every label is bold.
            if (barList.get(i).distance == maxDistance) {
                paint.setTextSize(largeTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                paint.setTextSize(smallTextSize);
                paint.setTypeface(Typeface.DEFAULT);
            }
            paint.getTextBounds(distance, 0, distance.length(), rect);
            int textWidth = rect.width();
            // The x value centres the text over the bar and then moves it left by labelSpacing.
            // The baseline sits labelOffset above the bar top.
            canvas.drawText(distance,
                    barLeft + barSlotWidth / 2 - textWidth / 2 - labelSpacing,
                    barTop - labelOffset,
                    paint);
        }
    }

    /**
     * 绘制图表底部
     *
     * @param canvas
     */
    public final void drawDateLabels(Canvas canvas) {
        paint.setColor(ContextCompat.getColor(getContext(), 2131034529));
        Rect rect = new Rect();
        paint.setTextSize(smallTextSize);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG));
        for (int i = 0; i < barList.size(); i++) {
            // timestamp is read as seconds and scaled to milliseconds. The long literal makes the
            // product long, and the text is formatted in the formatter's default time zone.
            Date date = new Date(barList.get(i).timestamp * 1000L);
            String recordDate = dateFormat.format(date);
            paint.getTextBounds(recordDate, 0, recordDate.length(), rect);
            int textWidth = rect.width();
            barLeft = barSlotWidth * (i * 2 + 1);
            // Dates sit labelOffset above the bottom edge, inside the bottomMargin strip that is
            // left free below the bars.
            dateBaselineY = viewHeight - labelOffset;
            canvas.drawText(recordDate,
                    barLeft + barSlotWidth / 2 - textWidth / 2,
                    dateBaselineY,
                    paint);
        }
        paint.reset();
    }

    /**
     * 绘制图表主体
     *
     * @param canvas
     */
    public final void drawBars(Canvas canvas) {
        // Integer division applies here. A width of 1000 gives slots of 66, so the last bar ends
        // at 924 and the remaining pixels stay empty. Bars may reach at most two thirds of the
        // height.
        barSlotWidth = viewWidth / 15;
        barMaxHeight = (viewHeight * 2) / 3;
        if (barList != null && barList.size() > 0) {
            for (int i = 0; i < barList.size(); i++) {
                barLeft = barSlotWidth * (i * 2 + 1);
                // Heights scale linearly against the maximum. With a height of 300, barMaxHeight
                // is 200, so a distance of 2500 out of a 5000 maximum rises 100 px above the
                // baseline at viewHeight − bottomMargin.
                barTop = viewHeight - bottomMargin - (barMaxHeight * barList.get(i).distance) / Math.max(maxDistance, 1);
                barRight = barLeft + barSlotWidth;
                dateBaselineY = viewHeight - bottomMargin;
                paint.setColor(ContextCompat.getColor(getContext(), 2131034320));
                RectF bar = new RectF(barLeft, barTop, barRight, dateBaselineY);
                canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint);
            }
        }
        // Clears the colour and flags, so drawDateLabels sets its own paint state.
        paint.reset();
    }

    /**
     * Keeps the caller's list reference. maxDistance is recomputed from this list on every call.
     * A null list throws.
     */
    public void setData(List<OtherUserBar> barList) {
        this.barList = barList;
        maxDistance = 0;
        // The scan starts at 0, so negative distances never become the maximum and an empty list
        // leaves it at 0.
        for (int i = 0; i < barList.size(); i++) {
            int dis = barList.get(i).distance;
            if (dis > maxDistance) {
                maxDistance = dis;
            }
        }
        invalidate();
    }

    //绘制图表动画
    public void playEntranceAnimation() {
        // Each call starts a new 1200 ms animator running from 1 to 0. Every frame stores the
        // value and posts a redraw, which shrinks the mask.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(1200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationProgress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }
}
