/*
 * Draws a rounded outline split into equal tabs from setText and fills the selected one. A touch
 * that ends on another tab calls setSelectedTab, which redraws and passes the tab's index and text
 * to the listener. onDraw clips the fill to the selected tab, so the rounded corners show only
 * where that tab meets the ends of the outline. Dividers are drawn only between two unselected
 * tabs.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Segmented switch: a rounded outline split into equal tabs, the selected one filled. A tap on a
 * tab, or setSelectedTab, selects it and calls the OnSwitchListener.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Used for the outline, the selected fill and the dividers. The paints take it in the
     * constructor, so changing the field later has no effect on them.
     */
    public int selectedColor = Color.parseColor("#0D9782");
    public int unselectedTextColor = Color.parseColor("#0D9782");
    public float strokeWidth;
    public float cornerRadius;
    public String[] tabTexts = new String[0];
    public int selectedTab;
    public OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = density;
        cornerRadius = 4 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The varargs array itself is kept. A selection past the new last tab falls back to the first
     * tab, and the listener is not called.
     */
    public void setText(String... texts) {
        tabTexts = texts;
        if (selectedTab >= texts.length) {
            selectedTab = 0;
        }
        invalidate();
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        onSwitchListener = listener;
    }

    /**
     * Does not compare with the current tab, so calling it directly notifies even when nothing
     * changes. An out-of-range index is stored and redrawn, but no listener is called.
     */
    public void setSelectedTab(int index) {
        selectedTab = index;
        invalidate();
        if (onSwitchListener != null && index >= 0 && index < tabTexts.length) {
            onSwitchListener.onSwitch(index, tabTexts[index]);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (tabTexts.length == 0) {
            return;
        }
        // Insets the outline by half the stroke so the line is not cut off at the view edges.
        float half = strokeWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        float tabWidth = rect.width() / tabTexts.length;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline by half of ascent plus descent, so the glyphs sit centred vertically.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < tabTexts.length; i++) {
            float left = rect.left + tabWidth * i;
            if (i == selectedTab) {
                // The full rounded rect is drawn and then clipped to the tab, so only the first
                // and last tabs show rounded corners.
                canvas.save();
                canvas.clipRect(left, rect.top, left + tabWidth, rect.bottom);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
                canvas.restore();
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(unselectedTextColor);
                // Skips the line at the left of the first tab and the line right after the
                // selected tab, where the fill already marks the border.
                if (i > 0 && i - 1 != selectedTab) {
                    canvas.drawLine(left, rect.top, left, rect.bottom, strokePaint);
                }
            }
            canvas.drawText(tabTexts[i], left + tabWidth / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && tabTexts.length > 0) {
            // With a 300 px width and three tabs, each tab is 100 px, so x = 250 selects tab 2.
            // The clamp keeps a release outside the view on the nearest tab.
            int index = (int) (event.getX() / (getWidth() / (float) tabTexts.length));
            index = Math.max(0, Math.min(tabTexts.length - 1, index));
            if (index != selectedTab) {
                setSelectedTab(index);
            }
            performClick();
        }
        // Consuming every event, including ACTION_DOWN, is what lets the later ACTION_UP reach
        // this view.
        return true;
    }
}
