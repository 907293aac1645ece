/*
 * Draws a bar chart of HistogramViewData values around a current bar given by the data's order.
 * Earlier bars are dimmed and later bars use the main color. The current bar gets a highlighted
 * fill that follows the remaining value, and a text label in a rounded frame, joined to it by a
 * dashed line. onDraw depends on call order: drawBars sets barWidth and maxBarHeight, and
 * drawLabel then moves barLeft and barTop to the label row and measures the text. drawCurrentBar
 * and drawIndicator read those fields. onMeasure widens the view for many bars.
 */
package com.eldevik.treadmill.view.histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.process.sport.HistogramViewData;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;

public class HistogramView extends View {
    public HistogramViewData data;
    public Paint paint;
    public ArrayList<RectF> barRects;
    public float viewWidth;
    public float viewHeight;

    //间距、圆角等
    public float cornerRadius = ScreenUtils.dp2px(getContext(), 3);
    /**
     * These initializers call getContext(), which works because field initializers run after the
     * View constructor has stored the context.
     */
    public float barMargin = ScreenUtils.dp2px(getContext(), 5);
    public float barRadius = ScreenUtils.dp2px(getContext(), 10);
    public float labelGap = ScreenUtils.dp2px(getContext(), 1);
    /**
     * Added to every bar's height and subtracted from the label row, so a zero value still yields
     * a bar labelOffset tall.
     */
    public float labelOffset = ScreenUtils.dp2px(getContext(), 10);
    /**
     * Smallest width the view is measured to.
     */
    public float screenWidth = ScreenUtils.getScreenWidth(getContext());

    public float barWidth;
    public float maxBarHeight;
    /**
     * Shared coordinates: drawBars sets them per bar for drawBar, then drawLabel reuses barLeft
     * and barTop for the current bar's label row.
     */
    public float barLeft;
    public float barTop;
    public float barRight;
    public float barBottom;
    /**
     * Bounds of data.getText(), measured in drawLabel and used to size the label frame.
     */
    public float textWidth;
    public float textHeight;
    /**
     * Largest value, the divisor that makes the tallest bar maxBarHeight plus labelOffset high.
     */
    public int maxValue;
    public boolean dataLaidOut;
    public int mainColor;
    public int highlightColor;
    public int dimColor;
    /**
     * Horizontal shift of the first bar's label and frame to the right and the last bar's to the
     * left when more than five bars show; 23 dp when LanguageUtils reports Chinese, 45 dp
     * otherwise.
     */
    public float edgeOffset;

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initValues();
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initValues();
    }

    public void setData(HistogramViewData data) {
        if (!dataLaidOut) {
            // Only the first call requests a layout, letting onMeasure size the width for the bar
            // count.
            requestLayout();
            dataLaidOut = true;
        }
        this.data = data;
        // Collections.max throws on an empty list, so values need at least one entry.
        maxValue = Collections.max(data.getValues());
        this.invalidate();
    }

    public final void initValues() {
        barRects = new ArrayList<>();
        // An empty data object gives onDraw and measuring something to read before setData.
        data = new HistogramViewData();
        mainColor = getResources().getColor(R.color.green_main);
        highlightColor = getResources().getColor(R.color.blue_report);
        // White at alpha 51 of 255, about 20% opacity.
        dimColor = Color.argb(51, 255, 255, 255);
        if (LanguageUtils.isChinese()) {
            edgeOffset = ScreenUtils.dp2px(getContext(), 23);
        } else {
            edgeOffset = ScreenUtils.dp2px(getContext(), 45);
        }
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mainColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Both branches take the spec size, so the height is the one offered by the parent.
        if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        viewWidth = getViewWidth();
        measuredWidth = (int) viewWidth;
        measuredHeight = (int) viewHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private float getViewWidth() {
        float DEFAULT_RECT_WIDTH_PX = ScreenUtils.dp2px(getContext(), 50);
        float viewWidth = screenWidth;
        if (data != null) {
            ArrayList<Integer> values = data.getValues();
            if (!CoreUtils.isListEmpty(values)) {
                int rectNumber = values.size();
                // Room for n bars and n + 1 gaps of 50 dp each; 10 bars at 3 px per dp need 21 *
                // 150 = 3150 px, wider than a 1080 px screen, so the view takes 3150.
                float minWidth = (float) (rectNumber * 2 + 1) * DEFAULT_RECT_WIDTH_PX;
                if (minWidth > screenWidth) {
                    viewWidth = minWidth;
                }
            }
        }
        return viewWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for missing or empty values.
        if (data == null || data.getValues().size() <= 0) {
            return;
        }
        drawBars(canvas);
        drawLabel(canvas);
        drawCurrentBar(canvas);
        drawIndicator(canvas);
    }

    public final void drawIndicator(Canvas canvas) {
        paint.setColor(mainColor);
        paint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        // Starts at the current bar's top, the same formula as barTop in drawBars, and runs up at
        // the bar's centre x to the label frame's bottom edge.
        path.moveTo(barLeft + barWidth / 2, viewHeight - maxBarHeight * data.getValues().get(data.getOrder()) / maxValue - labelOffset);
        path.lineTo(barLeft + barWidth / 2, barTop + barMargin);
        // set虚线路径特效
        PathEffect effects = new DashPathEffect(new float[]{4, 4, 4, 4}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
        // Resetting clears the dash effect and STROKE style so later drawing starts from default
        // paint settings.
        paint.reset();
    }

    public final void drawCurrentBar(Canvas canvas) {
        paint.setColor(mainColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        int order = data.getOrder();
        ArrayList<Integer> values = data.getValues();
        // With more than five bars the first and last frames shift by edgeOffset, matching their
        // label positions in drawLabel.
        if (values.size() > 5) {
            if (order == 0) {
                RectF rect = new RectF(barLeft - barMargin - (textWidth / 2 - barWidth / 2) + edgeOffset, barTop - textHeight - barMargin, barLeft + textWidth + barMargin - (textWidth / 2 - barWidth / 2) + edgeOffset, barTop + barMargin);
                canvas.drawRoundRect(rect, barRadius, barRadius, paint);
            } else if (order == values.size() - 1) {
                RectF rect = new RectF(barLeft - barMargin - (textWidth / 2 - barWidth / 2) - edgeOffset, barTop - textHeight - barMargin, barLeft + textWidth + barMargin - (textWidth / 2 - barWidth / 2) - edgeOffset, barTop + barMargin);
                canvas.drawRoundRect(rect, barRadius, barRadius, paint);
            } else {
                // The frame pads the text by barMargin on every side; its bottom lies barMargin
                // under the label baseline row.
                RectF rect = new RectF(barLeft - barMargin - (textWidth / 2 - barWidth / 2), barTop - textHeight - barMargin, barLeft + textWidth + barMargin - (textWidth / 2 - barWidth / 2), barTop + barMargin);
                canvas.drawRoundRect(rect, barRadius, barRadius, paint);
            }
        } else {
            RectF rect = new RectF(barLeft - barMargin - (textWidth / 2 - barWidth / 2), barTop - textHeight - barMargin, barLeft + textWidth + barMargin - (textWidth / 2 - barWidth / 2), barTop + barMargin);
            canvas.drawRoundRect(rect, barRadius, barRadius, paint);
        }
        paint.reset();
    }

    public final void drawLabel(Canvas canvas) {
        paint.setTextSize(ScreenUtils.sp2px(getContext(), 12));
        paint.setColor(mainColor);
        Rect bounds = new Rect();
        paint.getTextBounds(data.getText(), 0, data.getText().length(), bounds);
        textWidth = bounds.width();
        textHeight = bounds.height();

        if (data.getValues().size() % 2 == 0) {
            if (data.getValues().size() > 5) {
                // Same barLeft as the current bar in drawBars; barTop becomes the label row, which
                // sits a quarter of the height up less labelOffset when maxBarHeight is half the
                // height, not at the bar's top.
                barLeft = (viewWidth / 2) - (3 * barWidth) / 2 - (data.getValues().size() - ((data.getOrder() + 1) * 2)) * (barWidth);
                barTop = (viewHeight / 2) - (maxBarHeight / 2) - labelOffset;
                if (data.getOrder() == 0) {
                    // barLeft + barWidth / 2 - textWidth / 2 centres the text over the bar.
                    canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2) + edgeOffset, barTop - labelGap, paint);
                } else if (data.getOrder() == data.getValues().size() - 1) {
                    canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2) - edgeOffset, barTop - labelGap, paint);
                } else {
                    canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2), barTop - labelGap, paint);
                }
            } else if (data.getValues().size() >= 1 & data.getValues().size() <= 5) {
                // For five or fewer bars the sizes are set again, as drawBars does, before the
                // position is computed.
                barWidth = viewWidth / 12;
                maxBarHeight = viewHeight / 2;
                barLeft = (viewWidth / 2) - (3 * barWidth) / 2 - (data.getValues().size() - ((data.getOrder() + 1) * 2)) * (barWidth);
                barTop = (viewHeight / 2) - (maxBarHeight / 2) - labelOffset;
                canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2), barTop - labelGap, paint);
            }

        } else if (data.getValues().size() % 2 != 0) {
            if (data.getValues().size() > 5) {
                // Odd counts give the same positions as the even formula, barWidth / 2 + 2 * order
                // * barWidth.
                barLeft = (viewWidth / 2) - (barWidth) / 2 - (data.getValues().size() - ((data.getOrder() * 2) + 1)) * (barWidth);
                barTop = (viewHeight / 2) - (maxBarHeight / 2) - labelOffset;
                if (data.getOrder() == 0) {
                    canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2) + edgeOffset, barTop - labelGap, paint);
                } else if (data.getOrder() == data.getValues().size() - 1) {
                    canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2) - edgeOffset, barTop - labelGap, paint);
                } else {
                    canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2), barTop - labelGap, paint);
                }
            } else if (data.getValues().size() >= 1 & data.getValues().size() <= 5) {
                barWidth = viewWidth / 12;
                maxBarHeight = viewHeight / 2;
                barLeft = (viewWidth / 2) - (barWidth) / 2 - (data.getValues().size() - ((data.getOrder() * 2) + 1)) * (barWidth);
                barTop = (viewHeight / 2) - (maxBarHeight / 2) - labelOffset;
                canvas.drawText(data.getText(), barLeft - (textWidth / 2 - barWidth / 2), barTop - labelGap, paint);
            }
        }
        paint.reset();
    }

    public final void drawBars(Canvas canvas) {
        barRects.clear();
        paint.setAntiAlias(true);
        // For more than five bars each bar and each gap is half of viewWidth / n wide.
        barWidth = viewWidth / data.getValues().size() / 2;
        maxBarHeight = viewHeight / 2;
        if (data.getValues().size() % 2 == 0) {
            if (data.getValues().size() > 5) {
                for (int i = 0; i < data.getValues().size(); i++) {
                    // Reduces to barWidth / 2 + 2 * i * barWidth: viewWidth 1200 with 6 bars gives
                    // barWidth 100 and lefts 50, 250, ..., 1050, leaving 50 px at each end.
                    barLeft = (viewWidth / 2) - (3 * barWidth) / 2 - (data.getValues().size() - ((i + 1) * 2)) * (barWidth);
                    // A value equal to maxValue reaches labelOffset + maxBarHeight; height 400
                    // with labelOffset 30 gives barTop 170.
                    barTop = viewHeight - labelOffset - maxBarHeight * data.getValues().get(i) / maxValue;
                    barRight = barLeft + barWidth;
                    barBottom = viewHeight;
                    RectF rect = new RectF(barLeft, barTop, barRight, barBottom);
                    drawBar(rect, i, canvas);
                }
            } else if (data.getValues().size() >= 1 & data.getValues().size() <= 5) {
                int i;
                // Five or fewer bars use a fixed width of a twelfth of the view, centred as a
                // group.
                barWidth = viewWidth / 12;
                maxBarHeight = viewHeight / 2;
                for (i = 0; i < data.getValues().size(); i++) {
                    // With viewWidth 1200 and 4 bars, barWidth 100 gives lefts 250, 450, 650 and
                    // 850, centred on 600.
                    barLeft = (viewWidth / 2) - (3 * barWidth) / 2 - (data.getValues().size() - ((i + 1) * 2)) * (barWidth);
                    barTop = viewHeight - labelOffset - maxBarHeight * data.getValues().get(i) / maxValue;
                    barRight = barLeft + barWidth;
                    barBottom = viewHeight;
                    RectF rect = new RectF(barLeft, barTop, barRight, barBottom);
                    drawBar(rect, i, canvas);
                }
            }
        } else if (data.getValues().size() % 2 != 0) {
            if (data.getValues().size() > 5) {
                for (int i = 0; i < data.getValues().size(); i++) {
                    // Odd counts yield the same positions as the even formula, barWidth / 2 + 2 *
                    // i * barWidth.
                    barLeft = (viewWidth / 2) - (barWidth) / 2 - (data.getValues().size() - ((i * 2) + 1)) * (barWidth);
                    barTop = viewHeight - labelOffset - maxBarHeight * data.getValues().get(i) / maxValue;
                    barRight = barLeft + barWidth;
                    barBottom = viewHeight;
                    paint.setColor(dimColor);
                    RectF rect = new RectF(barLeft, barTop, barRight, barBottom);
                    drawBar(rect, i, canvas);
                }
            } else if (data.getValues().size() >= 1 & data.getValues().size() <= 5) {
                int i;
                barWidth = viewWidth / 12;
                maxBarHeight = viewHeight / 2;
                for (i = 0; i < data.getValues().size(); i++) {
                    // With viewWidth 1200 and 3 bars the lefts are 350, 550 and 750, so the middle
                    // bar spans 550 to 650.
                    barLeft = (viewWidth / 2) - (barWidth) / 2 - (data.getValues().size() - ((i * 2) + 1)) * (barWidth);
                    barTop = viewHeight - labelOffset - maxBarHeight * data.getValues().get(i) / maxValue;
                    barRight = barLeft + barWidth;
                    barBottom = viewHeight;
                    RectF rect = new RectF(barLeft, barTop, barRight, barBottom);
                    drawBar(rect, i, canvas);
                }
                paint.reset();
            }
        }
    }

    public final void drawBar(RectF rect, int index, Canvas canvas) {
        // Rects are stored in index order so getCurrentRect can pick one by position; the
        // coordinates below come from the fields the caller just set.
        barRects.add(rect);
        // filled part of the current bar, shrinking as the remaining value drops
        RectF mCurrentRectF = new RectF(barLeft, barTop + (viewHeight - barTop) * (1 - (float) data.getRemainingValue() / data.getValues().get(index)), barRight, barBottom);
        // Example: barTop 170, height 400, remaining 30 of a value of 60 give a fill top of 170 +
        // 230 * 0.5 = 285, the lower half of the bar.
        if (index < data.getOrder()) {
            paint.setColor(dimColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } else if (index == data.getOrder()) {
            paint.setColor(dimColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setColor(highlightColor);
            canvas.drawRoundRect(mCurrentRectF, cornerRadius, cornerRadius, paint);
        } else if (index > data.getOrder()) {
            paint.setColor(mainColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    public RectF getCurrentRect() {
        try {
            if (!CoreUtils.isListEmpty(barRects) && data != null) {
                // Returns the bar after the current one, or the current bar when it is last; null
                // before the first draw fills barRects or when a lookup throws.
                if (data.getOrder() + 1 >= data.getValues().size()) {
                    return barRects.get(data.getOrder());
                } else {
                    return barRects.get(data.getOrder() + 1);
                }
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }

        return null;
    }
}
