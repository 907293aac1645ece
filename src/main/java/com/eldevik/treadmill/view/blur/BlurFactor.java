package com.eldevik.treadmill.view.blur;

import android.graphics.Color;

/**
 * A Composer and every BitmapComposer it loads share one instance, so width and height hold the
 * last bitmap's size.
 */
public class BlurFactor {
    /**
     * The image width. It will be set by {@link Blurry.BitmapComposer} automatically.
     */
    public int width;

    /**
     * The image height. It will be set by {@link Blurry.BitmapComposer} automatically.
     */
    public int height;

    /**
     * The blur radius.
     */
    public int radius = 25;

    public int sampling = 1;

    public int overlayColor = Color.TRANSPARENT;
}
