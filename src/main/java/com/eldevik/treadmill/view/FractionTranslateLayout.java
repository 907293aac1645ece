/*
 * Relative layout that is positioned by a fraction of its own width instead of by pixels.
 * onSizeChanged records the width, setFractionX turns the fraction into an x position and an
 * alpha, and a registered listener is told each new fraction.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 类说明： 通过百分比移动的layout
 */

public class FractionTranslateLayout extends RelativeLayout {

    /**
     * Holds the layout's own width from its last size change.
     */
    private int layoutWidth;
    private float fractionX;
    private OnLayoutTranslateListener translateListener;

    public FractionTranslateLayout(Context context) {
        super(context);
    }

    public FractionTranslateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FractionTranslateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Stored before the super call so setFractionX can convert fractions to pixels from the
        // latest measured width.
        layoutWidth = w;
        super.onSizeChanged(w, h, oldW, oldH);
    }

    public float getFractionX() {
        return fractionX;
    }

    public void setFractionX(float xFraction) {
        this.fractionX = xFraction;
        // Width 400 with fraction 0.5 gives x 200; before the first size change the width is 0, so
        // x stays 0.
        setX(layoutWidth > 0 ? layoutWidth * xFraction : 0);
        // A fraction of exactly ±1 puts the layout one full width off its origin, and it is made
        // fully transparent there.
        if (xFraction == 1f || xFraction == -1f) {
            setAlpha(0f);
        } else if ((xFraction < 1f || xFraction > -1f) && getAlpha() != 1f) {
            setAlpha(1f);
        }
        // Called after position and alpha are updated, so the listener sees the layout already
        // moved.
        if (translateListener != null) {
            translateListener.onTranslate(this, xFraction);
        }
    }

    public void setOnLayoutTranslateListener(OnLayoutTranslateListener onLayoutTranslateListener) {
        this.translateListener = onLayoutTranslateListener;
    }

    public interface OnLayoutTranslateListener {
        void onTranslate(FractionTranslateLayout view, float xFraction);
    }
}
