/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting, not served): what
 * every chart part (axis, legend, description) keeps: shown or not, text colour and size.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    /** In dp. */
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * @param size in dp, kept between 6 and 24 as the library does.
     */
    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(size, 24f));
    }

    public float getTextSize() {
        return textSize;
    }
}
