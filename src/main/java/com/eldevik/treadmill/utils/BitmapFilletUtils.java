/*
 * Turns any bitmap into a rounded-corner picture of a chosen size.
 */
package com.eldevik.treadmill.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 圆角图片
 */
public class BitmapFilletUtils {

    /**
     * 把图片缩放到 width x height 并把四角裁成半径 roundPx 的圆角。
     *
     * @param backgroundColor 圆角外的颜色（ARGB，透明度为 0 时圆角外透明）
     */
    public static Bitmap createRoundedBitmap(int backgroundColor, Bitmap bitmap, int roundPx, int width, int height) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The whole output is first filled with backgroundColor, and the rounded rectangle then
        // covers everything except the four corners, which keep that color. Example: 300 x 200
        // with roundPx 18 leaves an 18 px arc of background at each corner.
        canvas.drawColor(backgroundColor);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), roundPx, roundPx, paint);
        return output;
    }
}
