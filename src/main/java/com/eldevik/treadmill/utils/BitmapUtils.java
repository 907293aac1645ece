/*
 * Helpers that decode, resize and crop bitmaps and build the blurred screenshot background.
 * takeScreenShot captures the window, getSmallBitmap shrinks the capture by SMALL_SCALE, and
 * toBackgroundBitmap scales it back up so the lost detail shows as blur.
 */
package com.eldevik.treadmill.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.eldevik.treadmill.app.AppHolder;

import java.io.File;

/**
 * 图片解码、缩放、裁剪与截屏。Every method passes a null bitmap through as null.
 */
public class BitmapUtils {

    /**
     * 截屏缩小的倍数
     */
    public static final int SMALL_SCALE = 8;

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * file must not be null. Every decode overload ends in BitmapFactory.decodeFile, which returns
     * null for a file it cannot decode.
     */
    public static Bitmap decodeFile(File file) {
        return decodeFile(file.getAbsolutePath());
    }

    public static Bitmap fileToBitmap(File file) {
        return decodeFile(file);
    }

    public static Bitmap pathToBitmap(String path) {
        return decodeFile(path);
    }

    /**
     * 按宽度等比缩放
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // A zero width would divide by zero below, so such a bitmap is returned unchanged.
        if (bitmap == null || bitmap.getWidth() == 0) {
            return bitmap;
        }
        // Height keeps the aspect ratio in integer math and is at least 1. Example: 1080 x 1920
        // scaled to width 540 gives 1920 * 540 / 1080 = 960.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 宽度大于屏幕宽度时缩小到屏幕宽度，减少内存占用
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int screenWidth = ScreenUtils.getScreenWidth(AppHolder.getContext());
        // Example: a 2160 px wide bitmap on a 1080 px screen is scaled to 1080 wide. A bitmap at
        // or below the screen width is returned as it is.
        if (bitmap == null || bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }
        return scaleToWidth(bitmap, screenWidth);
    }

    /**
     * 居中裁剪为屏幕的宽高比
     */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int screenWidth = ScreenUtils.getScreenWidth(AppHolder.getContext());
        int screenHeight = ScreenUtils.getScreenHeight(AppHolder.getContext());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (screenWidth <= 0 || screenHeight <= 0) {
            return bitmap;
        }
        // Long math keeps width * screenHeight from overflowing. Examples with a 1080 x 1920
        // screen: a 1080 x 2400 bitmap gives cropHeight 1920, cut from y 240. A 2000 x 1000 bitmap
        // gives cropHeight 3555, which is too tall, so cropWidth is 562, cut from x 719.
        int cropHeight = (int) ((long) width * screenHeight / screenWidth);
        if (cropHeight <= height) {
            return Bitmap.createBitmap(bitmap, 0, (height - cropHeight) / 2, width, cropHeight);
        }
        int cropWidth = (int) ((long) height * screenWidth / screenHeight);
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, 0, cropWidth, height);
    }

    /**
     * 裁剪为圆形头像
     */
    public static Bitmap convertAvatar(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example 400 x 300: size is 300 and the canvas shifts left by 50. The circle centered at
        // (200, 150) with radius 150 then lands in the middle of the 300 x 300 output, and pixels
        // outside it stay transparent.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.translate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f, paint);
        return output;
    }

    /**
     * 截取 Activity 当前显示的内容
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Before the window is laid out its size is 0 and no bitmap can be created, so null is
        // returned.
        if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 缩小截屏（可修改的副本），用作模糊背景
     */
    public static Bitmap getSmallBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, bitmap.getWidth() / SMALL_SCALE);
        int height = Math.max(1, bitmap.getHeight() / SMALL_SCALE);
        // Example: 1080 x 1920 becomes 135 x 240. The result is a mutable ARGB_8888 copy.
        return Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * 把缩小的截屏放大回屏幕尺寸，放大后变得模糊
     */
    public static Bitmap toBackgroundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Sizes come back only as a multiple of SMALL_SCALE: a 1081 px width shrinks to 135 and
        // returns as 1080.
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * SMALL_SCALE,
                bitmap.getHeight() * SMALL_SCALE, true);
    }
}
