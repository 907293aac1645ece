/*
 * Blurs a bitmap by drawing it shrunk and tinted into a small ARGB bitmap. It then runs three
 * horizontal-then-vertical box blur passes over the pixel array and scales the result back up
 * unless sampling is 1. boxBlur keeps a running sum for each channel over a sliding window, and
 * clamp repeats the edge pixel past either end.
 */
package com.eldevik.treadmill.view.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Blurs a bitmap on the CPU: it is shrunk by factor.sampling, tinted with factor.overlayColor,
 * box-blurred three times with factor.radius (close to a Gaussian blur) and scaled back to
 * factor.width x factor.height.
 */
public final class Blur {

    /**
     * Null when the sampled size is zero.
     */
    public static Bitmap blur(Context context, Bitmap source, BlurFactor factor) {
        // Example: 1080 x 1920 with sampling 4 gives a 270 x 480 working bitmap. Integer division
        // can round a small size down to zero.
        int width = factor.width / factor.sampling;
        int height = factor.height / factor.sampling;
        if (Helper.hasZero(width, height)) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing at 1/sampling shrinks a source of factor.width x factor.height to fill the small
        // bitmap.
        canvas.scale(1 / (float) factor.sampling, 1 / (float) factor.sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // SRC_ATOP tints only where the source has pixels, keeping its alpha.
        paint.setColorFilter(new PorterDuffColorFilter(factor.overlayColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0, 0, paint);

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows from pixels into buffer and columns back into pixels, so the result
        // always ends in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, factor.radius, true);
            boxBlur(buffer, pixels, width, height, factor.radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (factor.sampling == 1) {
            return bitmap;
        }
        // The small bitmap is no longer needed once it has been copied up to full size.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, factor.width, factor.height, true);
        bitmap.recycle();
        return scaled;
    }

    /**
     * One pass of a running-sum box blur along rows (horizontal) or columns; pixels past the
     * edges repeat the edge pixel.
     */
    public static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        // Radius 2 gives a 5-pixel window, and each channel sum is divided by 5.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            // Fills the first window around pixel 0. With radius 2 it reads indices 0, 0, 0, 1, 2
            // after clamping.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                // The unsigned shift keeps alpha from 0 to 255 instead of turning it negative.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Writes the average before sliding, so out[i] averages pixels i - radius to i +
                // radius.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window by one: the pixel entering at the right is added and the one
                // leaving at the left is removed.
                int add = in[start + clamp(i + radius + 1, length) * step];
                int remove = in[start + clamp(i - radius, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    /**
     * Indices below 0 map to the first pixel and indices at or past length map to the last.
     */
    public static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
