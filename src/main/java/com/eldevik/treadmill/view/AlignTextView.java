/*
 * Draws the text itself from the TextView's layout, line by line. A line that ends a paragraph, or
 * the whole text, is drawn as is. Other lines are drawn one character at a time with equal extra
 * gaps, so the last character ends at the right edge of the text area.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with justified lines: every wrapped line but a paragraph's last spreads its
 * characters over the full width, which also suits Chinese text without spaces.
 */
public class AlignTextView extends AppCompatTextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout pass there are no lines to place, so the default drawing is
        // used.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Colour and drawable state are set here because this method draws with the paint directly
        // instead of calling super.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        // Compound padding covers both padding and compound drawables, so the usable width matches
        // the text area.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float baseline = getExtendedPaddingTop() + layout.getLineBaseline(i);
            float x = getCompoundPaddingLeft();
            // A line ending in a newline closes a paragraph and is left ragged, like the final
            // line.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String drawn = line.replace("\n", "");
            // A single character has no gap to spread space over. This check also keeps the
            // division below away from zero.
            if (lastOfParagraph || drawn.length() < 2) {
                canvas.drawText(drawn, x, baseline, paint);
                continue;
            }
            // Leftover width is split across the n-1 gaps: width 300, text 260 and 5 characters
            // give (300-260)/4 = 10 px between each pair.
            float gap = (width - paint.measureText(drawn)) / (drawn.length() - 1);
            for (int c = 0; c < drawn.length(); c++) {
                String ch = String.valueOf(drawn.charAt(c));
                canvas.drawText(ch, x, baseline, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
