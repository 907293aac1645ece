/*
 * Captures a View as a Bitmap through its drawing cache. captureViewWithSize first measures and
 * lays the view out at a given size on a white background, then uses the same capture. On an
 * exception, the capture reports it and returns null.
 */
package com.eldevik.treadmill.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class ViewShoter {
    //捕获一个view的原始尺寸图片
    public static Bitmap captureView(View view) {
        try {
            // Turning the cache off and then on discards any previously cached bitmap before
            // building a new one.
            view.setDrawingCacheEnabled(false);
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            return view.getDrawingCache();
        } catch (Exception e) {
            CoreUtils.reportException(e);
            return null;
        }
    }

    //捕获一个view的指定尺寸图片
    public static Bitmap captureViewWithSize(View view, int width, int height) {
        // Width is forced exactly while height is measured unconstrained; layout then applies the
        // given height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //Measure
        view.measure(widthSpec, heightSpec);
        //Sets the layout
        view.layout(0, 0, width, height);
        //背景色
        view.setBackgroundColor(Color.WHITE);

        return captureView(view);
    }

}
