/*
 * Decaying sine interpolator: input 0 gives 2^0·sin(-π/2)+1 = 0, then values oscillate around 1
 * with shrinking amplitude.
 */
package com.eldevik.treadmill.view;

import android.view.animation.Interpolator;

/**
 * 弹性回弹插值器
 */

public class DeInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        final float p = 0.4f;
        return (float) ((Math.pow(2, -10 * input) * Math.sin((input - p/4) * (2 * Math.PI) / p)) + 1);
    }
}
