/*
 * Shows a new number by counting to it when the old and new text both parse as decimals. setText
 * parses both texts with parse and, if they differ and the view is on screen, runs a ValueAnimator
 * whose update listener writes each rounded in-between value through super.setText. The animating
 * flag tells setText that those writes come from the animator, so they pass straight through
 * instead of starting a new animation. onDetachedFromWindow ends any running animation, so the
 * target text is written before the view leaves the screen.
 */
package com.eldevik.treadmill.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * TextView that counts up or down to a new number: when both the shown and the new text are
 * numbers and the view is attached, the values in between are shown for ANIM_DURATION ms, with
 * the new text's decimals. Other text is set at once.
 */
public class NumberAnimTextView extends AppCompatTextView {

    public static final long ANIM_DURATION = 500;

    public ValueAnimator animator;
    public boolean animating;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Set only inside the update listener, around its own super.setText call.
        if (animating) {
            super.setText(text, type);
            return;
        }
        // cancel() does not write the pending target, so a new count starts from the value shown
        // at that moment.
        if (animator != null) {
            animator.cancel();
        }
        BigDecimal from = parse(getText());
        BigDecimal to = parse(text);
        // compareTo ignores scale, so "5" to "5.0" is set at once. Text set while detached, such
        // as from XML in the constructor, is never animated.
        if (from == null || to == null || from.compareTo(to) == 0 || !isAttachedToWindow()) {
            super.setText(text, type);
            return;
        }
        // In-between values take the target's decimals: a target of "12.5" shows 10.3, 11.4 and so
        // on. A negative scale, as in "1E+3", is raised to 0.
        final int scale = Math.max(0, to.scale());
        final BufferType bufferType = type;
        final CharSequence finalText = text;
        animator = ValueAnimator.ofFloat(from.floatValue(), to.floatValue());
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> {
            animating = true;
            // On the last frame the caller's exact text is written, so the float rounding of
            // in-between values never stays on screen.
            if (animation.getAnimatedFraction() >= 1f) {
                super.setText(finalText, bufferType);
            } else {
                BigDecimal value = new BigDecimal((float) animation.getAnimatedValue()).setScale(scale, RoundingMode.HALF_UP);
                super.setText(value.toPlainString(), bufferType);
            }
            animating = false;
        });
        animator.start();
    }

    /**
     * Null, empty or non-numeric text gives null, which setText treats as "do not animate".
     */
    public static BigDecimal parse(CharSequence text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(text.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // end(), unlike cancel(), runs the listener with the final value, so the target text is
        // set.
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
