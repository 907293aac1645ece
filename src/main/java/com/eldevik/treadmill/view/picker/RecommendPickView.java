/*
 * Draws the selected entry of the inherited data list with two neighbours above and below, each
 * scaled and faded by its distance from the centre, plus a small unit label right of the selected
 * value. setText, the colour setters and the select methods change state and redraw. selectValue
 * moves the selection silently, while setSelectedValue goes through the parent's setSelected.
 */
package com.eldevik.treadmill.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * StartFragmentPickView with settable text colours and a unit (setText) drawn right of the
 * selected value. Two neighbours are drawn above and below.
 */
public class RecommendPickView extends StartFragmentPickView {

    public int selectTextColor = Color.parseColor("#333333");
    public int unSelectTextColor = Color.parseColor("#999999");
    public String unitText = "";

    public RecommendPickView(Context context) {
        super(context);
    }

    public RecommendPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        unitText = text == null ? "" : text;
        invalidate();
    }

    public void setSelectTextColor(int color) {
        selectTextColor = color;
        invalidate();
    }

    public void setUnSelectTextColor(int color) {
        unSelectTextColor = color;
        invalidate();
    }

    /**
     * Selects the value and notifies the listener, like setSelected(String).
     */
    public void setSelectedValue(String value) {
        setSelected(value);
        invalidate();
    }

    /**
     * Selects the value without notifying; false when the list does not hold it.
     */
    public boolean selectValue(String value) {
        // Needs an exact string match; "5.0" will not find "5".
        int index = dataList.indexOf(value);
        if (index < 0) {
            return false;
        }
        selectedIndex = index;
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!measured || dataList.isEmpty()) {
            return;
        }
        // Rows are 2.4 times the smallest text size apart. scrollOffset shifts every row during a
        // drag.
        float spacing = minTextSize * 2.4f;
        // Indices outside the list are skipped, so near either end fewer than five rows are drawn.
        for (int i = -2; i <= 2; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float offset = i * spacing + scrollOffset;
            // calcScale is given the half height and the row's distance from the centre; its
            // result drives both the size and the alpha of the row.
            float scale = calcScale(viewHeight / 2f, offset);
            paint.setColor(i == 0 ? selectTextColor : unSelectTextColor);
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            // A scale of 1 gives alpha 255 and a scale of 0 gives 120. setAlpha is called after
            // setColor, so it overrides the colour's own alpha.
            paint.setAlpha((int) (135.0F * scale + 120.0F));
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            // Offsets by the midpoint of top and bottom so the text is centred on its row
            // position.
            float baseline = viewHeight / 2f + offset - (fmi.bottom / 2f + fmi.top / 2f);
            canvas.drawText(dataList.get(index), viewWidth / 2f, baseline, paint);
            if (i == 0 && !unitText.isEmpty()) {
                float textWidth = paint.measureText(dataList.get(index));
                // The unit is drawn at half the smallest text size, with its left edge a quarter
                // of that size past the value's right edge.
                paint.setTextSize(minTextSize / 2f);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(unitText, viewWidth / 2f + textWidth / 2f + minTextSize / 4f, baseline, paint);
                // The paint is shared by the following rows, which expect centred text; their text
                // size is set again each time through the loop.
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }
}
